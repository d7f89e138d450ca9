/*
 * An analytics event that carries only the code of the listener call it stands for.
 */
package analytics

import player.AnalyticsAction

class EventAction(val code: Int) : AnalyticsAction
