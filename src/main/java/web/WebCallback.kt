package web

/** Handed to a web screen by the screen that opens it (AbstractFragment.webCallback). */
class WebCallback
