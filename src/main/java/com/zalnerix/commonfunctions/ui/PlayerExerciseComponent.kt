/*
 * Shows an exercise preview that turns into a video on tap. The constructor inflates the layout
 * and builds one ExoPlayer, and setupMedia then picks a path. An HLS URL opens in the WebView, and
 * an interactive URL plays through the player with a shared disk cache. With neither URL, the play
 * icon and player view are hidden. loadPreviewImage fills the preview picture on its own, and the
 * owner ends the player with releasePlayer.
 */
package com.zalnerix.commonfunctions.ui

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.proyecto.sportclub.custom.R
import exercise.ControllerVisibilityListener
import app.exercise.PlayerStateListener
import media.MediaCache

class PlayerExerciseComponent(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    /**
     * Built eagerly in init even when setupMedia never uses it, so it needs releasing in every
     * case.
     */
    internal val player: SimpleExoPlayer
    internal val playerView: PlayerView
    private val previewImage: AppCompatImageView
    internal val playIcon: AppCompatImageView
    private val webView: WebView
    private val previewFrame: FrameLayout

    init {
        // The layout is inflated with no parent and added with FrameLayout's default match-parent
        // params.
        removeAllViews()
        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_player_component, null, false)
        playerView = view.findViewById(R.id.exo_player_view_workout_details)
        previewFrame = view.findViewById(R.id.frame_preview_workout_details)
        previewImage = view.findViewById(R.id.imageView_preview_workout_details)
        playIcon = view.findViewById(R.id.iv_play_preview)
        webView = view.findViewById(R.id.webview_player_video)
        val builder = SimpleExoPlayer.Builder(context)
        player = builder.build()
        addView(view)
    }

    /**
     * This releases the player with its codecs, threads and buffers; it cannot be played after it.
     */
    fun releasePlayer() {
        player.release()
    }

    fun setupMedia(videoHlsUrl: String?, videoInteractiveUrl: String?) {
        // When both URLs are set, the HLS one wins and the player is never attached.
        if(videoHlsUrl != null) {
            previewFrame.setOnClickListener {
                webView.run {
                    visibility = View.VISIBLE
                    settings.javaScriptEnabled = true
                    loadUrl(videoHlsUrl)
                }
            }
        } else if (videoInteractiveUrl != null) {
            playerView.player = player
            player.playWhenReady = true
            // Seeks to position 0 of the current window so playback starts from the beginning once
            // prepared.
            player.seekTo(player.currentWindowIndex, 0L)
            player.addListener(PlayerStateListener(this))
            playerView.setControllerVisibilityListener(ControllerVisibilityListener(this))
            // SimpleCache allows one instance per directory, so the cache is built once and kept
            // in MediaCache for every component; NoOpCacheEvictor never removes entries.
            if (MediaCache.videoCache == null) {
                MediaCache.videoCache = SimpleCache(context.cacheDir, NoOpCacheEvictor(), ExoDatabaseProvider(context))
            }
            // Reads go through the cache first and fall back to HTTP, which also fills the cache.
            val cacheDataSourceFactory = CacheDataSource.Factory().apply {
                setCache(MediaCache.videoCache!!)
                val httpDataSourceFactory = DefaultHttpDataSource.Factory()
                httpDataSourceFactory.setUserAgent("android")
                setUpstreamDataSourceFactory(httpDataSourceFactory)
            }
            val mediaItem = MediaItem.Builder().setUri(Uri.parse(videoInteractiveUrl)).build()
            val mediaSource = ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(mediaItem)
            // Preparing waits for the tap, so no video data is fetched before the user asks; the
            // preview frame is then hidden to reveal the player view.
            previewFrame.setOnClickListener {
                player.setMediaSource(mediaSource)
                player.prepare()
                previewFrame.visibility = View.GONE
            }
        } else {
            playIcon.visibility = View.GONE
            playerView.visibility = View.GONE
        }
    }

    fun loadPreviewImage(url: String?, backupUrl: String?) {
        // The placeholder is used only when both URLs are null or blank; otherwise a missing or
        // failing url falls back to backupUrl through Glide's error request.
        val usePlaceholder = url.isNullOrBlank() && backupUrl.isNullOrBlank()
        if(usePlaceholder) {
            Glide.with(previewImage).load(R.drawable.nofoto).into(previewImage)
        } else {
            Glide.with(previewImage).load(url).error(Glide.with(previewImage).load(backupUrl)).diskCacheStrategy(DiskCacheStrategy.ALL).into(previewImage)
        }
    }

}
