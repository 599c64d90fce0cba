package com.ps.rc.viewmodel

import androidx.databinding.BaseObservable

/** View model bound to the screens' layouts. */
class CommonViewModel : BaseObservable()
