// Stand-in for the Bukkit API.
package org.bukkit.event;

/** Every event here can be cancelled, as the ones the plug-in handles can in the real API. */
public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
