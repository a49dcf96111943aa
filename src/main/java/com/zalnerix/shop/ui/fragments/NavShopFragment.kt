/*
 * Inflates the shop navigation layout and returns its root as the fragment's view, adding no
 * behaviour of its own.
 */
package com.zalnerix.shop.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.shop.databinding.FragmentNavShopBinding

class NavShopFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentNavShopBinding.inflate(layoutInflater).root
}
