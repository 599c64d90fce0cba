/*
 * Abstract base joining MainCoroutineDispatcher with Delay, so implementations also support timed
 * resumption.
 */
package ui.dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

internal abstract class MainDispatcher : MainCoroutineDispatcher(), Delay
