package event

/** Posted on the MessageBus when a login has completed (user saved, IM connected). */
class LoginSuccessEvent
