package com.ps.base.viewmodel

import androidx.databinding.BaseObservable

/** View model bound to the web screen's layout. */
class WebViewModel : BaseObservable()
