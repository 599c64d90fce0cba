package setup

/** What a screen attaches to itself while its view lives (AbstractFragment.attach). */
class ViewSetup
