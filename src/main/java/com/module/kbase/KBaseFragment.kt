package com.module.kbase

import androidx.fragment.app.Fragment

/** A fragment that inflates the given layout. */
open class KBaseFragment(layoutId: Int) : Fragment(layoutId)
