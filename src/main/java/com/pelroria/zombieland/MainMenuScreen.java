package com.pelroria.zombieland;

import com.badlogic.gdx.d.a.b_2;

/**
 * 
 * This is the game's main menu layer.
 * 
 * 7 gears that keep rotating in the background.
 * 
 *
 */
public final class MainMenuScreen extends LevelGroup {
	
	/**
	 * One gear per entry of Assets.rotate_gear. The loop below reads indices 0 to 6, so that list
	 * needs at least 7 entries.
	 */
	com.badlogic.gdx.d.a.b.c[] gears = new com.badlogic.gdx.d.a.b.c[7];
	PausableLayer resetDialog = new PausableLayer();
	com.badlogic.gdx.d.a.b.b soundButton;
	
	public MainMenuScreen (ZombieGame game) {
		super(game);
		
		background = Assets.welcome_bg;
		
		for (int i=0; i<gears.length; i++) {
			gears[i] = new com.badlogic.gdx.d.a.b.c(null, Assets.rotate_gear.get(i));
			// Gears whose f_2 exceeds 150 turn by 12 and the rest by 30. Even indices keep the sign
			// and odd ones flip it, so gear 0 gets +12 or +30 and gear 1 gets the negative.
			final float angle = gears[i].f_2 > 150 ? 12f : 30f;
			final float dir = (i%2 == 0) ? 1f : -1f; 
			
			gears[i].a(com.badlogic.gdx.d.a.a.f.a(com.badlogic.gdx.d.a.a.i.a(angle*dir, 0.2f)));
			gears[i].c = false;
			stage.a(gears[i]);
		}

		// The first gear sits near the right edge.
		gears[0].d = screenWidth - 95;
		gears[0].e = 93; 
		
		// rest of gears
		place(112, 48, gears[1]);
		place(442, 15, gears[2]);
		place(17, 302, gears[3]);
		
		
		place(253, 64, gears[4]);
		place(326, 95, gears[5]);
		place(26, 160, gears[6]);
		
		// Game title
		final com.badlogic.gdx.d.a.b.c gametitle = new com.badlogic.gdx.d.a.b.c(null, Assets.title);
		gametitle.c = false;
		
		// Clamp the game title to the screen width.
		if (gametitle.f_2 > screenWidth) 
			gametitle.f_2 = screenWidth;
		
		// After the clamp f_2 is never above screenWidth, so d ends up at 0 or more and the title's
		// right side lines up with screenWidth.
		gametitle.d = screenWidth - gametitle.f_2;
		
		// "New Game" button
		final com.badlogic.gdx.d.a.b.b newgame = new com.badlogic.gdx.d.a.b.b(Assets.btn_newgame_up, Assets.btn_newgame_down);
		newgame.r = new com.badlogic.gdx.d.a.b.a.a_2() {
			@Override
			public final void a() {
				int overallGrades = game.engineGrade + game.wheelGrade + game.gearGrade + game.fuelGrade + game.weaponGrade;
				
				// Add up upgraded items. When there are no upgrades at all, this means that the player hasn't even
				// started playing the game, so just start a new game instead of asking to confirm.
				overallGrades+= game.doneLevel + game.carGrade;
				
				// With every counter and coin at zero the sum is zero and play starts at once. Any
				// nonzero value opens the reset dialog first.
				final boolean beginningOfTheGame = overallGrades + game.coin <= 0;
				if (beginningOfTheGame) {
					game.a(game.upgradeScreen);
				} else {
					resetDialog.a(com.badlogic.gdx.d.a.a.c.c(0.2f));
					resetDialog.c = true;
				}
			}
		};
		
		// "Continue" button
		final com.badlogic.gdx.d.a.b.b continuegame = new com.badlogic.gdx.d.a.b.b(Assets.btn_continue_up, Assets.btn_continue_down);
		continuegame.r = new com.badlogic.gdx.d.a.b.a.a_2() {
			@Override
			public final void a() { game.a(game.upgradeScreen); }
		};
		// Keep the buttons rotating.
		newgame.a(com.badlogic.gdx.d.a.a.f.a(com.badlogic.gdx.d.a.a.i.a(12f, 0.2f)));
		continuegame.a(com.badlogic.gdx.d.a.a.f.a(com.badlogic.gdx.d.a.a.i.a(-12f, 0.2f)));
		
		// Position each button. Note that the dimensions of each button differ.
		place(screenWidth - 172, 378, newgame);		
		place(screenWidth - 361, 309, continuegame);
		
		// The sound button.
		soundButton = new com.badlogic.gdx.d.a.b.b(Assets.btn_sound_on);
		soundButton.r = new com.badlogic.gdx.d.a.b.a.a_2() {
			@Override
			public final void a() {
				// Toggle the sound on / off.
				game.soundOn = !game.soundOn;
				
				// Switch the button's look
				final com.badlogic.gdx.graphics.g2d.b.a sound = game.soundOn ? Assets.btn_sound_on : Assets.btn_sound_off;
				soundButton.a(sound);
			}
		};
		// Show the muted look if sound is off.
		if (!game.soundOn)
			soundButton.a(Assets.btn_sound_off);
		
		// Position the button.
		place(screenWidth - 36, 332, soundButton);
		
		soundButton.a(com.badlogic.gdx.d.a.a.f.a(com.badlogic.gdx.d.a.a.i.a(-30, 0.2f)));
		
		stage.a(newgame);
		stage.a(continuegame);
		stage.a(soundButton);
		stage.a(gametitle);
		
		// Add the reset dialog.
		stage.a(resetDialog);
		final com.badlogic.gdx.d.a.b.c resetdialog_bg = new com.badlogic.gdx.d.a.b.c(null, Assets.resetgame_bg);
		resetdialog_bg.d = (screenWidth - resetdialog_bg.f_2) * 0.5f;
		resetdialog_bg.e = (screenHeight - resetdialog_bg.g_2) * 0.5f;
		
		final com.badlogic.gdx.d.a.b.b yes = new com.badlogic.gdx.d.a.b.b(Assets.btn_yes);
		yes.r = new com.badlogic.gdx.d.a.b.a.a_2() {
			@Override
			public final void a() {
				// m_2.i is zeroed directly rather than faded as "no" does, since the screen switches
				// right after.
				resetDialog.m_2.i = 0f;
				resetDialog.c = false; // Switch off interaction
				
				// Progress is zeroed and saved before switching screens, so the saved state is
				// already reset when play starts.
				game.carGrade = 0;
				game.doneLevel = 0;
				game.coin = 0;
				game.resetUpgrades();
				game.saveAll();
				
				game.a(game.upgradeScreen);
			}
		};
		
		final com.badlogic.gdx.d.a.b.b no = new com.badlogic.gdx.d.a.b.b(Assets.btn_no);
		no.r = new com.badlogic.gdx.d.a.b.a.a_2() {
			@Override
			public final void a() {
				resetDialog.a(com.badlogic.gdx.d.a.a.d.c(0.2f));
				resetDialog.c = false;
			}
		};
		
		// Set positions for "yes" & "no" buttons.
		yes.d = resetdialog_bg.d + 24f;
		yes.e = resetdialog_bg.e + 20f;
		no.e = yes.e;
		no.d = resetdialog_bg.d + resetdialog_bg.f_2 - no.f_2 - 24f;
		
		resetDialog.a(resetdialog_bg);
		resetDialog.a(yes);
		resetDialog.a(no);
		// The dialog starts with m_2.i at 0, c off and hidden false. Only the "New Game" handler
		// turns c back on.
		resetDialog.m_2.i = 0f;
		resetDialog.c = false;
		resetDialog.hidden = false;
	}
	
	/**
	 * Center an Actor on the given x & y coordinates on the screen. Origin is bottom-left.
	 */
	private static void place(float x, float y, b_2 actor) {
		// Example: an actor with f_2 = 40 and g_2 = 20 placed at (100, 50) gets d = 80 and e = 40.
		actor.d = x - actor.f_2 * 0.5f;
		actor.e = y - actor.g_2 * 0.5f;
	}
}
