package util

/** The app's event bus: EventBus (MessageBus.getDefault().post(event)). */
typealias MessageBus = org.greenrobot.eventbus.EventBus
