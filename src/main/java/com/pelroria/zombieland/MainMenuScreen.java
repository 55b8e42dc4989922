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
		
		int gearsLength = gears.length;
		for (int i=0; i<gearsLength; i++) {
			gears[i] = new com.badlogic.gdx.d.a.b.c(null, Assets.rotate_gear.get(i));
			// Gears whose f exceeds 150 turn by 12 and the rest by 30. Even indices keep the sign
			// and odd ones flip it, so gear 0 gets +12 or +30 and gear 1 gets the negative.
			final float angle = gears[i].f > 150 ? 12f : 30f;
			final float dir = (i%2 == 0) ? (float)1 : (float)-1; 
			
			gears[i].a(com.badlogic.gdx.d.a.a.f.a(com.badlogic.gdx.d.a.a.i.a(angle*dir, 0.2f)));
			gears[i].c = false;
			stage.a(gears[i]);
		}

		// The first gear sits near the right edge.
		gears[0].d = viewWidth - 95;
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
		if (gametitle.f > viewWidth) 
			gametitle.f = viewWidth;
		
		// After the clamp f is never above viewWidth, so d ends up at 0 or more and the title's
		// right side lines up with viewWidth.
		gametitle.d = viewWidth - gametitle.f;
		
		// "New Game" button
		final com.badlogic.gdx.d.a.b.b newgame = new com.badlogic.gdx.d.a.b.b(Assets.btn_newgame_up, Assets.btn_newgame_down);
		newgame.r = new com.badlogic.gdx.d.a.b.a.a_2() {
			@Override
			public final void a() {
				int overallGrades = game.engineGrade + game.wheelGrade + game.armorGrade + game.fuelGrade + game.weaponGrade;
				
				// Add up upgraded items. When there are no upgrades at all, this means that the player hasn't even
				// started playing the game, so just start a new game instead of asking to confirm.
				overallGrades+= game.doneLevel + game.carGrade;
				
				// With every counter and coin at zero the sum is zero and play starts at once. Any
				// nonzero value opens the reset dialog first.
				final boolean beginningOfTheGame = overallGrades + game.coin > 0 ? false : true;
				if (beginningOfTheGame) {
					game.a(game.playScreen);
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
			public final void a() { game.a(game.playScreen); }
		};
		// Keep the buttons rotating.
		newgame.a(com.badlogic.gdx.d.a.a.f.a(com.badlogic.gdx.d.a.a.i.a(12f, 0.2f)));
		continuegame.a(com.badlogic.gdx.d.a.a.f.a(com.badlogic.gdx.d.a.a.i.a(-12f, 0.2f)));
		
		// Position each button. Note that the dimensions of each button differ.
		place(viewWidth - 172, 378, newgame);		
		place(viewWidth - 361, 309, continuegame);
		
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
		place(viewWidth - 36, 332, soundButton);
		
		soundButton.a(com.badlogic.gdx.d.a.a.f.a(com.badlogic.gdx.d.a.a.i.a(-30, 0.2f)));
		
		stage.a(newgame);
		stage.a(continuegame);
		stage.a(soundButton);
		stage.a(gametitle);
		
		// Add the reset dialog.
		stage.a(resetDialog);
		final com.badlogic.gdx.d.a.b.c resetdialog_bg = new com.badlogic.gdx.d.a.b.c(null, Assets.resetgame_bg);
		resetdialog_bg.d = (viewWidth - resetdialog_bg.f) * 0.5f;
		resetdialog_bg.e = (viewHeight - resetdialog_bg.g) * 0.5f;
		
		final com.badlogic.gdx.d.a.b.b yes = new com.badlogic.gdx.d.a.b.b(Assets.btn_yes);
		yes.r = new com.badlogic.gdx.d.a.b.a.a_2() {
			@Override
			public final void a() {
				// m.i is zeroed directly rather than faded as "no" does, since the screen switches
				// right after.
				resetDialog.m.i = 0f;
				resetDialog.c = false; // Switch off interaction
				
				// Progress is zeroed and saved before switching screens, so the saved state is
				// already reset when play starts.
				game.carGrade = 0;
				game.doneLevel = 0;
				game.coin = 0;
				game.resetUpgrades();
				game.saveAll();
				
				game.a(game.playScreen);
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
		no.d = resetdialog_bg.d + resetdialog_bg.f - no.f - 24f;
		
		resetDialog.a(resetdialog_bg);
		resetDialog.a(yes);
		resetDialog.a(no);
		// The dialog starts with m.i at 0, c off and active false. Only the "New Game" handler
		// turns c back on.
		resetDialog.m.i = 0f;
		resetDialog.c = false;
		resetDialog.active = false;
	}
	
	/**
	 * Center an Actor on the given x & y coordinates on the screen. Origin is bottom-left.
	 */
	private static void place(float x, float y, b_2 actor) {
		// Example: an actor with f = 40 and g = 20 placed at (100, 50) gets d = 80 and e = 40.
		actor.d = x - actor.f * 0.5f;
		actor.e = y - actor.g * 0.5f;
	}
}
