package com.ps.router

/** Sends the user back to sign in (the server said the login is no longer valid). */
interface IAppRouter {
    fun toLogin(code: Int, msg: String)
}
