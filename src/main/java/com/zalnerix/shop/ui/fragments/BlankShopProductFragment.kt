package com.zalnerix.shop.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding2.FragmentBlankBinding

class BlankShopProductFragment: Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is inflated against the container, unattached, and only its root view is returned; the
        // fragment keeps no reference to the binding.
        return FragmentBlankBinding.inflate(layoutInflater, container).rootView
    }

}
