// Stand-in for the game client's config marker.
package net.runelite.client.config;

public interface Config {
}
