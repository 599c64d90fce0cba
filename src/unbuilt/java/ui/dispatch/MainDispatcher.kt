package ui.dispatch

import k4.m0_2
import k4.r1_2

/**
 * Base type for the dispatcher exposed as MainHandlerFactory.main.
 */
internal abstract class MainDispatcher : r1_2(), m0_2
