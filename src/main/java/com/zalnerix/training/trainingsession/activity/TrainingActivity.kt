/*
 * Shows the training screen by inflating its view-bound layout and setting it as content; no
 * arguments or navigation are handled in code.
 */
package com.zalnerix.training.trainingsession.activity

import android.os.Bundle
import app.base.BaseScaledActivity
import com.proyecto.sportclub.custom.databinding.ActivityTrainingBinding

class TrainingActivity : BaseScaledActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTrainingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
