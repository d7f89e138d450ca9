/*
 * Native sides of the ads listeners whose events DispatchTask sends on to the plugin's channel.
 */
package imaads

import plugins.PluginApi

class AdErrorListenerProxy(val api: PluginApi)

class AdEventListenerProxy(val api: PluginApi)

class AdsLoadedListenerProxy(val api: PluginApi)
