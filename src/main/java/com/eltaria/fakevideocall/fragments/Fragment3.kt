/*
 * Inflates fragment_3 as its view; newInstance takes no arguments, so every instance is alike.
 */
package com.eltaria.fakevideocall.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.eltaria.fakevideocall.R

/**
 * Onboarding page 3 of 3 (Viewpageadapter2 position 2): a picture, a title and a description.
 */
class Fragment3 : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot stays false; the fragment manager adds this view to container.
        return inflater.inflate(R.layout.fragment_3, container, false)
    }

    companion object {
        fun newInstance(): Fragment3 = Fragment3()
    }
}
