package com.android.bastillepost.ui.component.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.android.bastillepost.databinding.FrSimpleCardBinding

/**
 *  A fragment that shows a single title in a card.
 */
class SimpleCardFragment : Fragment() {

    companion object {
        /**
         * The title is kept in arguments, so an instance recreated by the system keeps it.
         */
        fun getInstance(title: String?): SimpleCardFragment {
            val f = SimpleCardFragment()
            f.arguments = Bundle().apply { putString("title", title) }
            return f
        }
    }

    private lateinit var binding: FrSimpleCardBinding

    private var mTitle : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTitle = arguments?.getString("title")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FrSimpleCardBinding.inflate(layoutInflater)
        // A null title leaves the card's text empty.
        binding.cardTitleTv.text = mTitle
        return binding.root
    }
}
