package service

/** What a request subscriber carries for its owner to look at. */
abstract class Tracker
