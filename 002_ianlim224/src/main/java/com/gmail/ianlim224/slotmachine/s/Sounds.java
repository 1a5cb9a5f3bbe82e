/*
 * Plays one fixed sound at volume 1 and pitch 1 at the player's own location, heard only by that
 * player: a button click, an item pickup, a villager's no or a level-up.
 */
package com.gmail.ianlim224.slotmachine.s;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class Sounds {

	public static void PlaySoundClick(Player player) {
		player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
	}

	public static void playSoundPop(Player player) {
		player.playSound(player.getLocation(), Sound.ENTITY_ITEM_PICKUP, 1, 1);
	}

	public static void playSoundCancel(Player player) {
		player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1, 1);
	}

	public static void playSoundWin(Player player) {
		player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
	}
}
