package com.ps.base.basic

/** Base of the items the app's lists show. */
open class PieceBase
