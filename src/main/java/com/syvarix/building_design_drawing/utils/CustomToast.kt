/*
 * Shows a message on screen as a long Toast that uses the app's own toast layout in place of the
 * system one, built from the ToastBinding view binding.
 */
package com.syvarix.building_design_drawing.utils

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import com.syvarix.building_design_drawing.databinding.ToastBinding

class CustomToast
{
    companion object {

        //shows the message as a Toast in the toast layout
        fun showToast(context: Context, message: String) {
            // Inflated without a parent view, so its root can be handed whole to the toast as its
            // custom view.
            val binding = ToastBinding.inflate(LayoutInflater.from(context))
            binding.text.text = message
            val toast = Toast(context)
            toast.duration = Toast.LENGTH_LONG
            toast.view = binding.root
            toast.show()
        }

    }

}
