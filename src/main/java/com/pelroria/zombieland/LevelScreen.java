/*
 * Runs one driving level. The constructor builds the HUD, the pause menu, the help and game-over
 * widgets, and the Box2D world with its terrain and a first zombie, boulder and ragdoll spawner.
 * restart picks the background theme, rebuilds the vehicle bodies and joints, resets run counters
 * and loads the level's spawn points. Each unpaused update applies wheel and suspension values,
 * steps the world, copies body poses onto sprites, consumes spawn points, fires at zombies, tracks
 * progress and ends the run through showGameOver. restart has to run before the first unpaused
 * update, because only restart creates the car bodies, suspensions and background layers that
 * update uses.
 */
package com.pelroria.zombieland;

import com.badlogic.gdx.d.a.b_2;
import com.badlogic.gdx.graphics.a_2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJoint;

import java.util.ArrayList;

public final class LevelScreen extends LevelGroup {
	/**
	 * Static, so every LevelScreen and every anonymous callback shares the value taken from
	 * this.stage.b() in the constructor. restart and update write its a.a and a.b, and the HUD,
	 * the background and the spawn window are placed from them.
	 */
	static a_2 camera;
	/**
	 * Static flag checked at the top of update. The help OK, retry, continue and back handlers
	 * clear it. The pause button sets it, and so does restart when help has not been shown yet.
	 */
	static boolean paused = false;
	/**
	 * Passed as x to restart by the retry, replay and again buttons. It is also subtracted from
	 * bestX for coins and for the progress bar.
	 */
	static float startX = 300.0F;
	// physics
	Body rearAxleBody;
	Body frontAxleBody;
	Body roofBody;
	/**
	 * Both joints come from the single def named revolute in restart, one per wheel and axle pair.
	 */
	com.badlogic.gdx.physics.box2d.joints.n frontAxleJoint;
	com.badlogic.gdx.physics.box2d.joints.n rearAxleJoint;
	com.badlogic.gdx.math.f velocity;
	private float gunOffsetX;
	private PrismaticJoint frontSuspension;
	private PrismaticJoint rearSuspension;
	private FadeImage background;
	private WrappingSprite midLayer1;
	private WrappingSprite midLayer2;
	private float fireOffsetY;
	Body chassisBody;
	Body frontWheelBody;
	Body rearWheelBody;
	// controls
	int vehicleType = 0;
	/**
	 * Values 0, 1 and 2 select tattered, normal or luxury wheel art and size in restart. Other
	 * values keep the tattered defaults.
	 */
	int wheelType = 2;
	float wheelDamping = 4.0F;
	float fullFuel = 80.0F;
	/**
	 * restart refills fuel from fullFuel, and update lowers it and clamps it at zero. The fuel
	 * pointer's e adds fuel directly, so a full 80 lifts it 80 before the clamp at 57.
	 */
	float fuel = fullFuel;
	float motorSpeed = 90.0F;
	/**
	 * restart overwrites it from GameMath.fuelConsumption of the four grades, so this 1.0 only
	 * holds before the first restart.
	 */
	float burnRate = 1.0F;
	float maxSpeed = 300.0F;
	float throttleStep = 30.0F;
	final float topMargin;
	final float axleOffset;
	/**
	 * Half-width, in degrees, of the firing cone placed around carSprite.l by the zombie check in
	 * update.
	 */
	float aimAngle;
	/**
	 * Bodies whose pose update copies onto the actor returned by h(). restart clears the list and
	 * re-adds the roof, chassis, wheels and axles.
	 */
	ArrayList<Body> bodies;
	ArrayList<FadeImage> hills;
	ArrayList<Body> props;
	// in game pause menu
	FadeImage pauseMenu;
	com.badlogic.gdx.d.a.b.b retryButton;
	com.badlogic.gdx.d.a.b.b homeButton;
	com.badlogic.gdx.d.a.b.b continueButton;
	// points
	float checkpointX;
	/**
	 * Seconds since carSprite.d last got more than checkpointStep past checkpointX. With no fuel
	 * left, more than 2 s ends the run as failed.
	 */
	float stuckTimer;
	final float checkpointStep;
	float currentX;
	/**
	 * Every end path sets one of failed and completed to true and the other to false. Once either
	 * is set, update skips scoring, firing, camera following and parallax.
	 */
	boolean failed;
	boolean completed;
	boolean hitGround;
	float timeBonus;
	NumberLabel distanceLabel;
	int coins;
	int goals;
	/**
	 * Starts at 1E06, and restart sets it to the last LevelTerrain.checkpointX entry. The finish
	 * flag is placed screenWidth before it.
	 */
	float finishX;
	NumberLabel scoreLabel;
	int levelBonus;
	FadeImage outOfFuelText;
	NumberLabel levelLabel;
	FadeImage levelMark;
	com.badlogic.gdx.d.a.e hud;
	PausableLayer gameOverGroup;
	com.badlogic.gdx.d.a.e backgroundGroup;
	com.badlogic.gdx.d.a.e worldGroup;
	com.badlogic.gdx.d.a.e celebrationGroup;
	PausableLayer pauseGroup;
	// status bar
	FadeImage weaponBackground;
	NumberLabel ammoLabel;
	/**
	 * restart copies maxAmmo into ammo. While it is 0, the firing block in update never runs.
	 */
	int maxAmmo;
	int ammo;
	FadeImage outOfBulletText;
	FadeImage winText;
	FadeImage fire;
	FadeImage progressBar;
	FadeImage smallCarIcon;
	FadeImage headIcon;
	com.badlogic.gdx.d.a.b.b pauseButton;
	FadeImage blackBlock;
	private float gunOffsetY;
	FadeImage frontAxle;
	FadeImage rearAxle;
	ArrayList<Zombie> zombies;
	ArrayList<Boulder> boulders;
	ArrayList<RagdollSpawner> spawners;
	private FadeImage desertBackground;
	private WrappingSprite desertMid1;
	private WrappingSprite desertMid2;
	private FadeImage forestBackground;
	private WrappingSprite forestMid1;
	private WrappingSprite forestMid2;
	private FadeImage pyramidBackground;
	private WrappingSprite pyramidMid1;
	private WrappingSprite pyramidMid2;
	FadeImage moonSprite;
	/**
	 * Index of the next unconsumed entry in spawnPoints. restart sets it to 0, and update advances
	 * it by one for each entry it takes.
	 */
	int spawnIndex;
	float idleTime;
	/**
	 * Largest carSprite.d reached during the run while neither failed nor completed. It drives
	 * coins, the progress icon and the distance result.
	 */
	float bestX;
	final float spinStep;
	float playTime;
	/**
	 * Passed to chassisBody.b. After the finish, update adds 10 × delta every frame, so 0.5 s
	 * later it has reached 5.
	 */
	float finishSpin;
	float fireTime;
	/**
	 * Fuel lost per second with no pedal pressed: 0.001, about 0.06 per minute.
	 */
	private float idleBurnRate;
	/**
	 * Each frame, each suspension joint gets suspensionBase + |suspensionStiffness × c()| through
	 * b and −suspensionDamping × c() through a. For c() = 0.1 that is 70 and −0.8.
	 */
	private final float suspensionStiffness;
	private final float suspensionBase;
	private final float suspensionDamping;
	/**
	 * Reused buffer that receives stage coordinates in touchDown and touchUp, so touches allocate
	 * nothing.
	 */
	com.badlogic.gdx.math.g touchPoint;
	private boolean gasPressed;
	private boolean brakePressed;
	World physicsWorld;
	LevelTerrain terrain;
	private Zombie firstZombie;
	FadeImage finishFlag;
	FadeImage carSprite;
	FadeImage frontWheelSprite;
	FadeImage rearWheelSprite;
	FadeImage gunSprite;
	private FadeImage roofSprite;
	FadeImage speedMeter;
	FadeImage speedPointer;
	FadeImage fuelPointer;
	DrumOilScene obstacle;
	FadeImage upgradeDialog;
	com.badlogic.gdx.d.a.b.b upgradeOkButton;
	private FadeImage gameOverBackground;
	private com.badlogic.gdx.d.a.b.b nextButton;
	private com.badlogic.gdx.d.a.b.b replayButton;
	private NumberLabel distanceResult;
	private NumberLabel timeResult;
	private NumberLabel coinResult;
	/**
	 * Each entry is an x position, and its value modulo 10 picks what update spawns there.
	 * DEFAULT_SPAWNS stays until restart replaces it with LevelData.spawnsFor(level).
	 */
	int[] spawnPoints;

	/**
	 * Builds every widget once and attaches it to a stage group, but does not build the car. The
	 * first restart supplies the car, the theme layers and the level's spawn list.
	 */
	public LevelScreen(ZombieGame game) {
		super(game);
		topMargin = 60.0F;
		axleOffset = 53.0F;
		aimAngle = 20.0F;
		bodies = new ArrayList<>();
		hills = new ArrayList<>();
		props = new ArrayList<>();
		pauseMenu = new FadeImage(null, Assets.pause);
		retryButton = new com.badlogic.gdx.d.a.b.b(Assets.btn_restart);
		homeButton = new com.badlogic.gdx.d.a.b.b(Assets.btn_home);
		continueButton = new com.badlogic.gdx.d.a.b.b(Assets.btn_continue);
		checkpointX = 0.0F;
		stuckTimer = 0.0F;
		checkpointStep = 100.0F;
		currentX = 0.0F;
		failed = false;
		completed = false;
		hitGround = false;
		timeBonus = 0.0F;
		distanceLabel = new NumberLabel(Assets.num, NumberLabel.Alignment.CENTER, 20.0F);
		coins = 0;
		goals = 0;
		finishX = 1E06F;
		scoreLabel = new NumberLabel(Assets.num, NumberLabel.Alignment.RIGHT, 30.0F);
		levelBonus = 0;
		outOfFuelText = new FadeImage(null, Assets.out_of_fuel);
		levelLabel = new NumberLabel(Assets.num, NumberLabel.Alignment.LEFT, 30.0F);
		levelMark = new FadeImage(null, Assets.level_mark);
		hud = new com.badlogic.gdx.d.a.e();
		gameOverGroup = new PausableLayer();
		backgroundGroup = new com.badlogic.gdx.d.a.e();
		worldGroup = new com.badlogic.gdx.d.a.e();
		celebrationGroup = new com.badlogic.gdx.d.a.e();
		pauseGroup = new PausableLayer();
		weaponBackground = new FadeImage(null, Assets.show_weapon_back_ground);
		ammoLabel = new NumberLabel(Assets.big_num, NumberLabel.Alignment.LEFT, 33.0F);
		maxAmmo = 0;
		ammo = 0;
		outOfBulletText = new FadeImage(null, Assets.out_of_bullet);
		winText = new FadeImage(null, Assets.win);
		fire = new FadeImage(null, Assets.fire);
		progressBar = new FadeImage(null, Assets.progress_bar);
		smallCarIcon = new FadeImage(null, Assets.small_qq);
		headIcon = new FadeImage(null, Assets.head);
		pauseButton = new com.badlogic.gdx.d.a.b.b(Assets.btn_pause);
		blackBlock = new FadeImage(null, Assets.black_block);
		gunOffsetY = 7.0F;
		frontAxle = new FadeImage(null, Assets.axle);
		rearAxle = new FadeImage(null, Assets.axle);
		zombies = new ArrayList<>();
		boulders = new ArrayList<>();
		spawners = new ArrayList<>();
		desertBackground = null;
		desertMid1 = null;
		desertMid2 = null;
		forestBackground = null;
		forestMid1 = null;
		forestMid2 = null;
		pyramidBackground = null;
		pyramidMid1 = null;
		pyramidMid2 = null;
		moonSprite = new FadeImage(null, Assets.moon);
		spawnIndex = 0;
		idleTime = 0.0F;
		bestX = 0.0F;
		spinStep = 0.1F;
		playTime = 0.0F;
		finishSpin = 0.01F;
		fireTime = 0.0F;
		idleBurnRate = 0.001F;
		suspensionStiffness = 300.0F;
		suspensionBase = 40.0F;
		suspensionDamping = 8.0F;
		touchPoint = new com.badlogic.gdx.math.g();
		gasPressed = false;
		brakePressed = false;
		// pixels per meter
		com.badlogic.gdx.physics.box2d.i.a = 80.0F;
		camera = this.stage.b();
		com.badlogic.gdx.math.f gravity = new com.badlogic.gdx.math.f(0.0F, -9.80665F);
		physicsWorld = new World(gravity);
		physicsWorld.a();
		// stage receives, in this order: backgroundGroup, terrain, finishFlag, the car, wheel and
		// gun sprites, worldGroup, hud, fire and, on a first play, the upgrade dialog and its
		// button.
		this.stage.a(backgroundGroup);
		terrain = new LevelTerrain(this.game, physicsWorld);
		this.stage.a(terrain);
		firstZombie = new Zombie(physicsWorld, this.stage, this);
		zombies.add(firstZombie);
		worldGroup.a(zombies.get(0));
		Boulder boulder = new Boulder(this.game, physicsWorld);
		boulders.add(boulder);
		worldGroup.a(boulder);
		RagdollSpawner spawner = new RagdollSpawner(physicsWorld);
		spawners.add(spawner);
		worldGroup.a(spawner);
		finishFlag = new FadeImage(null, Assets.flag);
		this.stage.a(finishFlag);
		carSprite = new FadeImage("car", Assets.qq_body);
		frontWheelSprite = new FadeImage("frontWheel", Assets.tattered_wheel);
		rearWheelSprite = new FadeImage("frontWheel", Assets.tattered_wheel);
		gunSprite = new FadeImage("gun", Assets.tata);
		this.stage.a(carSprite);
		this.stage.a(frontWheelSprite);
		this.stage.a(rearWheelSprite);
		this.stage.a(gunSprite);
		roofSprite = new FadeImage(null, Assets.axle);
		this.stage.a(worldGroup);
		speedMeter = new FadeImage(null, Assets.speed_meter);
		speedPointer = new FadeImage(null, Assets.pointer_speed);
		fuelPointer = new FadeImage(null, Assets.pointer_fuel);
		// speedPointer's h and i_2 are subtracted from the meter offsets below, so the pointer
		// lands at 93 and 29.4 from speedMeter.
		speedPointer.h = speedPointer.f_2 * 0.5F;
		speedPointer.i_2 = 8.4F;
		hud.a(speedMeter);
		hud.a(fuelPointer);
		hud.a(speedPointer);
		pauseGroup.a(blackBlock);
		pauseGroup.a(pauseMenu);
		pauseGroup.a(retryButton);
		pauseGroup.a(homeButton);
		pauseGroup.a(continueButton);
		hud.a(pauseGroup);
		// On a first run the help image and OK button go onto hud, and paused is set. The OK
		// handler clears paused, stores helpShown under IS_HELP through config.a, and passes both
		// widgets to hud.b.
		if (!this.game.helpShown) {
			final FadeImage helpImage = new FadeImage(null, Assets.help);
			final com.badlogic.gdx.d.a.b.b okButton = new com.badlogic.gdx.d.a.b.b(Assets.btn_ok);
			paused = true;
			okButton.r = new com.badlogic.gdx.d.a.b.a.a_2() {
				@Override
				public final void a() {
					LevelScreen.paused = false;
					LevelScreen.this.game.helpShown = true;
					LevelScreen.this.game.config.a("IS_HELP", LevelScreen.this.game.helpShown);
					LevelScreen.this.hud.b(helpImage);
					LevelScreen.this.hud.b(okButton);
				}
			};
			// Centering arithmetic: d is (screenWidth − f_2) / 2, and e uses the heights the same
			// way. For example, a 400-wide image on an 800-wide screen gets d = 200.
			helpImage.d = (screenWidth - helpImage.f_2) * 0.5F;
			helpImage.e = (screenHeight - helpImage.g_2) * 0.5F;
			okButton.d = helpImage.d + (helpImage.f_2 - okButton.f_2) * 0.5F;
			okButton.e = helpImage.e + 24.0F;
			hud.a(helpImage);
			hud.a(okButton);
		}
		this.stage.a(hud);
		pauseMenu.c = false;
		pauseMenu.d = (screenWidth - pauseMenu.f_2) * 0.5F;
		pauseMenu.e = (screenHeight - pauseMenu.g_2) * 0.5F;
		// Home and continue sit 74 and 318 from pauseMenu.d, each shifted left by half its own
		// f_2.
		homeButton.d = pauseMenu.d + 74.0F - homeButton.f_2 * 0.5F;
		homeButton.e = pauseMenu.e + (pauseMenu.g_2 - homeButton.g_2) * 0.5F;
		retryButton.d = pauseMenu.d + (pauseMenu.f_2 - homeButton.f_2) * 0.5F;
		retryButton.e = homeButton.e;
		continueButton.e = homeButton.e;
		continueButton.d = pauseMenu.d + 318.0F - continueButton.f_2 * 0.5F;
		retryButton.r = new com.badlogic.gdx.d.a.b.a.a_2() {
			@Override
			public final void a() {
				LevelScreen.paused = false;
				LevelScreen.this.restart(LevelScreen.startX);
			}
		};
		// Leaves without clearing the static paused. The flag stays set until a later restart or
		// handler clears it.
		homeButton.r = new com.badlogic.gdx.d.a.b.a.a_2() {
			@Override
			public final void a() {
				LevelScreen.this.game.a(LevelScreen.this.game.mainMenuScreen);
			}
		};
		continueButton.r = new com.badlogic.gdx.d.a.b.a.a_2() {
			@Override
			public final void a() {
				LevelScreen.paused = false;
				LevelScreen.this.hidePauseMenu();
			}
		};
		// Opens the menu only when not already paused and the run has not ended, so it never opens
		// over the game-over dialog.
		pauseButton.r = new com.badlogic.gdx.d.a.b.a.a_2() {
			@Override
			public final void a() {
				if (!LevelScreen.paused && !LevelScreen.this.completed && !LevelScreen.this.failed) {
					LevelScreen.paused = true;
					LevelScreen.this.showPauseMenu();
				}
			}
		};
		hud.a(pauseButton);
		hud.a(outOfFuelText);
		hud.a(outOfBulletText);
		hud.a(weaponBackground);
		hud.a(ammoLabel);
		outOfBulletText.m_2.i = 0.0F;
		// restart returns outOfFuelText's m_2.i to 0, and update sets it to 1 at the moment fuel
		// first reaches zero.
		outOfFuelText.m_2.i = 0.0F;
		pauseButton.e = screenHeight - pauseButton.g_2 - 10.0F;
		pauseButton.d = 10.0F;
		outOfFuelText.c = false;
		outOfBulletText.c = false;
		blackBlock.f_2 = screenWidth;
		blackBlock.g_2 = screenHeight;
		speedMeter.d = (screenWidth - speedMeter.f_2) * 0.5F;
		speedPointer.d = speedMeter.d + 93.0F - speedPointer.h;
		speedPointer.e = speedMeter.e + 29.4F - speedPointer.i_2;
		fuelPointer.d = speedMeter.d + 172.0F;
		fuelPointer.e = speedMeter.e + 8.0F + fuel - fuelPointer.g_2 * 0.5F;
		outOfFuelText.d = speedMeter.d + 230.0F;
		outOfFuelText.e = speedMeter.e + 64.0F;
		weaponBackground.d = speedMeter.d - weaponBackground.f_2 - 10.0F;
		weaponBackground.e = 2.0F;
		ammoLabel.d = weaponBackground.d + 72.0F;
		ammoLabel.e = weaponBackground.e + 11.0F;
		// Clamped so outOfBulletText.d never goes below 0 when the weapon panel lies less than 126
		// from the left edge.
		outOfBulletText.d = weaponBackground.d - 126.0F > 0.0F ? weaponBackground.d - 126.0F : 0.0F;
		outOfBulletText.e = weaponBackground.e + 48.0F;
		// smallCarIcon starts at the bar's left end. update moves it along the bar from bestX.
		smallCarIcon.d = screenWidth - progressBar.f_2 - 14.0F;
		smallCarIcon.e = screenHeight - smallCarIcon.g_2 - 14.0F;
		progressBar.d = smallCarIcon.d;
		progressBar.e = smallCarIcon.e;
		headIcon.d = progressBar.d + progressBar.f_2 - headIcon.f_2;
		headIcon.e = progressBar.e;
		hud.a(headIcon);
		hud.a(progressBar);
		hud.a(smallCarIcon);
		hud.a(levelLabel);
		hud.a(levelMark);
		levelMark.d = 300.0F;
		levelMark.e = screenHeight - levelMark.g_2 - 14.0F;
		levelLabel.d = levelMark.d + levelMark.f_2 + 4.0F;
		levelLabel.e = levelMark.e;
		obstacle = new DrumOilScene(this);
		worldGroup.a(obstacle);
		this.stage.a(fire);
		// upgradeDialog and upgradeOkButton exist only if firstPlay was true here. showGameOver
		// touches them only under the same flag, and clears that flag when it does.
		if (this.game.firstPlay) {
			upgradeDialog = new FadeImage(null, Assets.upgrade_log_bg);
			upgradeOkButton = new com.badlogic.gdx.d.a.b.b(Assets.btn_ok);
			upgradeOkButton.r = new com.badlogic.gdx.d.a.b.a.a_2() {
				@Override
				public final void a() {
					LevelScreen.this.upgradeOkButton.m_2.i = 0.0F;
					LevelScreen.this.upgradeOkButton.c = false;
					LevelScreen.this.upgradeDialog.m_2.i = 0.0F;
					LevelScreen.this.upgradeDialog.c = false;
					LevelScreen.this.game.a(LevelScreen.this.game.upgradeScreen);
				}
			};
			upgradeOkButton.m_2.i = 0.0F;
			upgradeOkButton.c = false;
			upgradeDialog.m_2.i = 0.0F;
			upgradeDialog.c = false;
			this.stage.a(upgradeDialog);
			this.stage.a(upgradeOkButton);
		}
		// game over dialog
		gameOverBackground = new FadeImage(null, Assets.gameover_bg);
		gameOverBackground.c = false;
		com.badlogic.gdx.d.a.b.b garageButton = new com.badlogic.gdx.d.a.b.b(Assets.btn_garage);
		garageButton.r = new com.badlogic.gdx.d.a.b.a.a_2() {
			@Override
			public final void a() {
				LevelScreen.this.game.a(LevelScreen.this.game.upgradeScreen);
			}
		};
		nextButton = new com.badlogic.gdx.d.a.b.b(Assets.btn_next);
		nextButton.r = new com.badlogic.gdx.d.a.b.a.a_2() {
			@Override
			public final void a() {
				// Clamped to 11: level 10 moves to 11, and level 11 stays at 11.
				int next = LevelScreen.this.game.level + 1;
				int level = next <= 11 ? next : 11;
				LevelScreen.this.game.levelSelectScreen.selectLevel(level);
			}
		};
		replayButton = new com.badlogic.gdx.d.a.b.b(Assets.btn_retry);
		replayButton.r = new com.badlogic.gdx.d.a.b.a.a_2() {
			@Override
			public final void a() {
				LevelScreen.this.restart(LevelScreen.startX);
			}
		};
		distanceResult = new NumberLabel(Assets.big_num, NumberLabel.Alignment.LEFT, 26.0F);
		timeResult = new NumberLabel(Assets.big_num, NumberLabel.Alignment.LEFT, 26.0F);
		coinResult = new NumberLabel(Assets.big_num, NumberLabel.Alignment.LEFT, 26.0F);
		gameOverBackground.d = (screenWidth - gameOverBackground.f_2) * 0.5F;
		gameOverBackground.e = (screenHeight - gameOverBackground.g_2) * 0.5F;
		winText.d = gameOverBackground.d + (gameOverBackground.f_2 - winText.f_2) * 0.5F;
		winText.e = gameOverBackground.e + 290.0F;
		distanceResult.d = gameOverBackground.d + 176.0F;
		distanceResult.e = gameOverBackground.e + 233.0F;
		timeResult.d = gameOverBackground.d + 130.0F;
		timeResult.e = gameOverBackground.e + 185.0F;
		coinResult.d = gameOverBackground.d + 130.0F;
		coinResult.e = gameOverBackground.e + 137.0F;
		garageButton.d = gameOverBackground.d + 30.0F;
		garageButton.e = gameOverBackground.e + 26.0F;
		// Right-aligned 30 in from the dialog's edge. nextButton shares the spot, and showGameOver
		// keeps only one of the two in gameOverGroup at a time.
		replayButton.d = gameOverBackground.d + gameOverBackground.f_2 - 30.0F - replayButton.f_2;
		replayButton.e = gameOverBackground.e + 26.0F;
		nextButton.d = replayButton.d;
		nextButton.e = replayButton.e;
		gameOverGroup.a(gameOverBackground);
		gameOverGroup.a(winText);
		gameOverGroup.a(distanceResult);
		gameOverGroup.a(timeResult);
		gameOverGroup.a(coinResult);
		gameOverGroup.a(garageButton);
		gameOverGroup.a(nextButton);
		hud.a(gameOverGroup);
		gameOverGroup.hidden = true;
		spawnPoints = LevelData.DEFAULT_SPAWNS;
	}

	final void rebuildTerrain() {
		terrain.resetTerrain(physicsWorld);
	}

	/**
	 * Called from the roof contact, the finish check and the stuck check, each of which sets
	 * failed or completed first. On the first play it only shows the upgrade dialog at camera.a
	 * and banks the coins. Otherwise it fills the result dialog, picks the action button, credits
	 * coins, may unlock a level and saves.
	 */
	final void showGameOver() {
		if (this.game.firstPlay) {
			upgradeDialog.m_2.i = 1.0F;
			upgradeOkButton.m_2.i = 1.0F;
			upgradeOkButton.c = true;
			this.game.firstPlay = false;
			// Centered on camera.a: d is camera.a.a minus half of f_2, and e uses camera.a.b and
			// g_2.
			upgradeDialog.d = camera.a.a - upgradeDialog.f_2 * 0.5F;
			upgradeDialog.e = camera.a.b - upgradeDialog.g_2 * 0.5F;
			upgradeOkButton.d = upgradeDialog.d + (upgradeDialog.f_2 - upgradeOkButton.f_2) * 0.5F;
			upgradeOkButton.e = upgradeDialog.e + 20.0F;
			this.game.config.a("FIRST_PLAY", this.game.firstPlay);
			this.game.addCoins(coins);
			this.game.saveCoinsAndLevel();
		} else {
			com.badlogic.gdx.graphics.g2d.b.a resultRegion;
			if (failed) {
				resultRegion = Assets.failed;
			} else {
				resultRegion = Assets.win;
			}
			// The region is swapped to failed or win, and f_2 is taken from region.e, so winText
			// is re-centered for whichever art is wider.
			winText.p = resultRegion;
			winText.f_2 = resultRegion.e;
			winText.d = gameOverBackground.d + (gameOverBackground.f_2 - winText.f_2) * 0.5F;
			winText.a();
			// Both buttons and celebrationGroup go to gameOverGroup.b before a single action
			// button is added, so repeated game overs do not stack buttons.
			gameOverGroup.b(nextButton);
			gameOverGroup.b(this.replayButton);
			com.badlogic.gdx.d.a.b.b actionButton;
			if (failed) {
				actionButton = this.replayButton;
			} else {
				actionButton = nextButton;
			}
			gameOverGroup.b(celebrationGroup);
			// the last level ends with a celebration
			if (this.game.level == 11 && completed) {
				// celebrationGroup.b() runs first, and then fresh banners, glow and person are
				// built on each final-level win.
				celebrationGroup.b();
				actionButton = new com.badlogic.gdx.d.a.b.b(Assets.btn_again);
				actionButton.r = new com.badlogic.gdx.d.a.b.a.a_2() {
					@Override
					public final void a() {
						LevelScreen.this.restart(LevelScreen.startX);
					}
				};
				actionButton.d = this.replayButton.d;
				actionButton.e = this.replayButton.e;
				FadeImage leftBanner = new FadeImage(null, Assets.win_blue);
				FadeImage rightBanner = new FadeImage(null, Assets.win_blue);
				FadeImage glow = new FadeImage(null, Assets.win_blue_light);
				FadeImage person = new FadeImage(null, Assets.person);
				// leftBanner's right edge and rightBanner's left edge start 200 from winText's
				// center. The actions are built with the coordinates that center each banner on
				// that point.
				float centerX = winText.d + winText.f_2 * 0.5F;
				float centerY = winText.e + winText.g_2 * 0.5F;
				leftBanner.d = centerX - 200.0F - leftBanner.f_2;
				leftBanner.e = centerY - leftBanner.g_2 * 0.5F;
				rightBanner.d = 200.0F + centerX;
				rightBanner.e = leftBanner.e;
				glow.d = centerX - glow.f_2 * 0.5F;
				glow.e = centerY - glow.g_2 * 0.5F;
				glow.m_2.i = 0.0F;
				// person starts at d = screenWidth, and its action is built with screenWidth −
				// f_2, the position where its right edge meets the screen's.
				person.d = screenWidth;
				leftBanner.a(com.badlogic.gdx.d.a.a.k.a(
						com.badlogic.gdx.d.a.a.g.a(centerX - leftBanner.f_2 * 0.5F, centerY - leftBanner.g_2 * 0.5F, 0.4F),
						com.badlogic.gdx.d.a.a.d.c(0.1F)));
				rightBanner.a(com.badlogic.gdx.d.a.a.k.a(
						com.badlogic.gdx.d.a.a.g.a(centerX - rightBanner.f_2 * 0.5F, centerY - rightBanner.g_2 * 0.5F, 0.4F),
						com.badlogic.gdx.d.a.a.d.c(0.1F)));
				glow.a(com.badlogic.gdx.d.a.a.b.a(com.badlogic.gdx.d.a.a.k.a(com.badlogic.gdx.d.a.a.c.c(0.4F),
						com.badlogic.gdx.d.a.a.d.c(0.4F)), 0.4F));
				person.a(com.badlogic.gdx.d.a.a.g.a(screenWidth - person.f_2, 0.0F, 0.2F));
				person.c = false;
				winText.m_2.i = 0.0F;
				winText.a(com.badlogic.gdx.d.a.a.b.a(com.badlogic.gdx.d.a.a.c.c(0.01F), 1.0F));
				celebrationGroup.a(leftBanner);
				celebrationGroup.a(rightBanner);
				celebrationGroup.a(glow);
				celebrationGroup.a(person);
				gameOverGroup.a(celebrationGroup);
			}
			gameOverGroup.a(actionButton);
			gameOverGroup.c = true;
			gameOverGroup.hidden = false;
			distanceResult.m_2.i = 1.0F;
			timeResult.m_2.i = 1.0F;
			coinResult.m_2.i = 1.0F;
			gameOverGroup.a();
			gameOverGroup.a(com.badlogic.gdx.d.a.a.c.c(0.2F));
			// Distance is bestX / 15, truncated, so bestX 1500 shows 100. Time is playTime
			// truncated, so 42.9 s shows 42.
			distanceResult.setValue((int) (bestX / 15.0F));
			coinResult.setValue(coins);
			timeResult.setValue((int) playTime);
			this.game.addCoins(coins);
			// Advances only on a completed run of a level at or above doneLevel, and never past
			// 11. Finishing level 3 with doneLevel 3 gives 4, while replaying level 1 with
			// doneLevel 4 keeps 4.
			this.game.doneLevel = completed && this.game.level >= this.game.doneLevel && this.game.doneLevel < 11
					? this.game.doneLevel + 1
					: this.game.doneLevel;
			this.game.saveCoinsAndLevel();
		}
	}

	/**
	 * The null check covers the first restart, when no car bodies exist yet.
	 */
	private void destroyBody(Body body) {
		if (body != null) {
			physicsWorld.a(body);
		}
	}

	/**
	 * Resets the run and rebuilds the car at x for game.level, vehicleType and wheelType. The
	 * buttons call it with startX. Old car bodies are passed to destroyBody before new ones are
	 * created, and bodies is refilled with the new set.
	 */
	final void restart(float x) {
		// Four levels per theme: levels 0–3 give 0, 4–7 give 1 and 8–11 give 2.
		int theme = game.level / 4;
		backgroundGroup.b();
		switch (theme) {
			case 0:
				// Each theme's images are built the first time it is used and reused on later
				// restarts.
				if (desertBackground == null) {
					desertBackground = new FadeImage(null, Assets.desert_bg);
					desertMid1 = new WrappingSprite(Assets.desert_bg_mid, 0.0F, screenWidth);
					desertMid2 = new WrappingSprite(Assets.desert_bg_mid, screenWidth, screenWidth);
					desertBackground.f_2 = screenWidth;
					desertBackground.e = screenHeight - desertBackground.g_2;
				}
				background = desertBackground;
				midLayer1 = desertMid1;
				midLayer2 = desertMid2;
				backgroundGroup.a(background);
				backgroundGroup.a(midLayer1);
				backgroundGroup.a(midLayer2);
				break;
			case 1:
				if (forestBackground == null) {
					forestBackground = new FadeImage(null, Assets.forest_bg);
					forestMid1 = new WrappingSprite(Assets.forest_bg_mid, 0.0F, screenWidth);
					forestMid2 = new WrappingSprite(Assets.forest_bg_mid, screenWidth, screenWidth);
					forestBackground.f_2 = screenWidth;
					forestBackground.e = screenHeight - forestBackground.g_2;
				}
				background = forestBackground;
				midLayer1 = forestMid1;
				midLayer2 = forestMid2;
				moonSprite.d = 450.0F;
				moonSprite.e = 340.0F;
				moonSprite.j = 1.0F;
				moonSprite.k = 1.0F;
				backgroundGroup.a(background);
				backgroundGroup.a(moonSprite);
				backgroundGroup.a(midLayer1);
				backgroundGroup.a(midLayer2);
				break;
			case 2:
				if (pyramidBackground == null) {
					pyramidBackground = new FadeImage(null, Assets.pyramid_bg);
					pyramidMid1 = new WrappingSprite(Assets.pyramid_bg_mid, 0.0F, screenWidth);
					pyramidMid2 = new WrappingSprite(Assets.pyramid_bg_mid, screenWidth, screenWidth);
					pyramidBackground.f_2 = screenWidth;
					pyramidBackground.g_2 = 370.0F;
					pyramidBackground.e = screenHeight - pyramidBackground.g_2;
				}
				background = pyramidBackground;
				midLayer1 = pyramidMid1;
				midLayer2 = pyramidMid2;
				moonSprite.d = 400.0F;
				moonSprite.e = 300.0F;
				moonSprite.j = 0.8F;
				moonSprite.k = 0.8F;
				backgroundGroup.a(background);
				backgroundGroup.a(moonSprite);
				backgroundGroup.a(midLayer1);
				backgroundGroup.a(midLayer2);
				break;
			// A theme above 2 only empties backgroundGroup and leaves background, midLayer1 and
			// midLayer2 as they were.
			default:
				break;
		}
		fire.m_2.i = 0.0F;
		destroyBody(chassisBody);
		destroyBody(frontWheelBody);
		destroyBody(rearWheelBody);
		destroyBody(frontAxleBody);
		destroyBody(rearAxleBody);
		destroyBody(roofBody);
		bodies.clear();
		// Truck defaults apply before the switches override them.
		com.badlogic.gdx.graphics.g2d.b.a bodyRegion = Assets.truk_body;
		com.badlogic.gdx.graphics.g2d.b.a wheelRegion = Assets.tattered_wheel;
		com.badlogic.gdx.graphics.g2d.b.a gunRegion = Assets.tata;
		float[] wheelOffsets = GameMath.truckWheelPos;
		float[] roofShape = GameMath.truckRoof;
		float[] hullShape = GameMath.truckHull;
		float wheelSize = GameMath.tatteredWheelSize;
		float wheelScale = 1.0F;
		float hullDensity = GameMath.hullDensity;
		switch (vehicleType) {
			case 0:
				bodyRegion = Assets.qq_body;
				wheelOffsets = GameMath.qqWheelPos;
				gunRegion = Assets.vandook;
				gunOffsetX = GameMath.qqGunX;
				gunOffsetY = GameMath.qqGunY;
				roofShape = GameMath.qqRoof;
				hullShape = GameMath.qqHull;
				smallCarIcon.p = Assets.small_qq;
				break;
			case 1:
				bodyRegion = Assets.jeep_body;
				wheelOffsets = GameMath.jeepWheelPos;
				gunRegion = Assets.tata;
				gunOffsetX = GameMath.jeepGunX;
				gunOffsetY = GameMath.jeepGunY;
				// Only the jeep adds 1 to the hull density.
				hullDensity += 1.0F;
				roofShape = GameMath.jeepRoof;
				hullShape = GameMath.jeepHull;
				smallCarIcon.p = Assets.small_jeep;
				break;
			case 2:
				bodyRegion = Assets.truk_body;
				wheelOffsets = GameMath.truckWheelPos;
				gunRegion = Assets.laser_gun;
				gunOffsetX = GameMath.truckGunX;
				gunOffsetY = GameMath.truckGunY;
				roofShape = GameMath.truckRoof;
				hullShape = GameMath.truckHull;
				smallCarIcon.p = Assets.small_truck;
				// Truck wheels are 1.2 times the selected wheel size, which applies to both
				// sprites below.
				wheelScale = 1.2F;
				break;
			default:
				break;
		}
		switch (wheelType) {
			case 0:
				wheelRegion = Assets.tattered_wheel;
				wheelSize = GameMath.tatteredWheelSize;
				break;
			case 1:
				wheelRegion = Assets.normal_wheel;
				wheelSize = GameMath.normalWheelSize;
				break;
			case 2:
				wheelRegion = Assets.luxury_wheel;
				wheelSize = GameMath.luxuryWheelSize;
				break;
			default:
				break;
		}
		setRegion(gunSprite, gunRegion);
		setRegion(carSprite, bodyRegion);
		// Far restarts move back 500: x 2000 becomes 1500, while 300 stays 300. The car's e is
		// then the terrain height there plus 100.
		if (x > 800.0F) {
			x -= 500.0F;
		}
		carSprite.e = LevelTerrain.surfaceHeight(x) + 100.0F;
		carSprite.d = x;
		setRegion(frontWheelSprite, wheelRegion);
		setRegion(rearWheelSprite, wheelRegion);
		gunSprite.h = 0.5F * carSprite.f_2 - gunOffsetX;
		gunSprite.i_2 = -0.5F * carSprite.g_2 + gunOffsetY;
		// gunSprite.m_2.i is 0 for weaponGrade 0 or below and 1 otherwise.
		gunSprite.m_2.i = game.weaponGrade <= 0 ? 0.0F : 1.0F;
		frontWheelSprite.f_2 = wheelSize * wheelScale;
		frontWheelSprite.g_2 = wheelSize * wheelScale;
		frontWheelSprite.h = 0.5F * frontWheelSprite.f_2;
		frontWheelSprite.i_2 = 0.5F * frontWheelSprite.g_2;
		rearWheelSprite.f_2 = wheelSize * wheelScale;
		rearWheelSprite.g_2 = wheelScale * wheelSize;
		rearWheelSprite.h = 0.5F * rearWheelSprite.f_2;
		rearWheelSprite.i_2 = 0.5F * rearWheelSprite.g_2;
		// wheelOffsets[0] and [1] are added to carSprite.d for the rear and front wheels, and [2]
		// to carSprite.e for both. Half the wheel size is then subtracted, so the offsets mark
		// wheel centers. With offset 40 and size 50 at car d 300, the rear wheel's d is 315.
		rearWheelSprite.d = carSprite.d + wheelOffsets[0] - rearWheelSprite.f_2 * 0.5F;
		rearWheelSprite.e = carSprite.e + wheelOffsets[2] - rearWheelSprite.g_2 * 0.5F;
		frontWheelSprite.d = carSprite.d + wheelOffsets[1] - frontWheelSprite.f_2 * 0.5F;
		frontWheelSprite.e = wheelOffsets[2] + carSprite.e - frontWheelSprite.g_2 * 0.5F;
		// Each axle sprite is 2 × axleRadius square and centered inside its wheel sprite.
		frontAxle.g_2 = frontAxle.f_2 = GameMath.axleRadius * 2.0F;
		frontAxle.h = frontAxle.f_2 * 0.5F;
		frontAxle.i_2 = frontAxle.g_2 * 0.5F;
		frontAxle.d = frontWheelSprite.d + (frontWheelSprite.f_2 - frontAxle.f_2) * 0.5F;
		frontAxle.e = frontWheelSprite.e + (frontWheelSprite.g_2 - frontAxle.g_2) * 0.5F;
		rearAxle.g_2 = rearAxle.f_2 = GameMath.axleRadius * 2.0F;
		rearAxle.h = rearAxle.f_2 * 0.5F;
		rearAxle.i_2 = rearAxle.g_2 * 0.5F;
		rearAxle.d = rearWheelSprite.d + (rearWheelSprite.f_2 - rearAxle.f_2) * 0.5F;
		rearAxle.e = rearWheelSprite.e + (rearWheelSprite.g_2 - rearAxle.g_2) * 0.5F;
		com.badlogic.gdx.physics.box2d.e hullDef = com.badlogic.gdx.physics.box2d.i.a(hullDensity, GameMath.hullRestitution,
				GameMath.hullFriction);
		hullDef.f.c = GameMath.CAR_GROUP;
		// hullShape holds x,y pairs, so 8 floats give 4 vertices. An odd trailing value would be
		// ignored.
		com.badlogic.gdx.math.f[] hullVertices = new com.badlogic.gdx.math.f[hullShape.length / 2];
		float halfWidth = 0.5F * carSprite.f_2;
		float halfHeight = 0.5F * carSprite.g_2;
		// pixel outline to meters, in reverse order
		for (int i = 0; i < hullVertices.length; i++) {
			// For example, with a car 160 wide, an outline x of 160 becomes (160 − 80) / 80 = 1.0
			// meters from the center.
			float vx = (hullShape[i * 2] - halfWidth) / 80.0F;
			float vy = (hullShape[i * 2 + 1] - halfHeight) / 80.0F;
			hullVertices[hullVertices.length - i - 1] = new com.badlogic.gdx.math.f(vx, vy);
		}
		chassisBody = com.badlogic.gdx.physics.box2d.i.a(physicsWorld, carSprite, hullVertices,
				com.badlogic.gdx.physics.box2d.BodyDef.BodyType.DynamicBody, hullDef);
		com.badlogic.gdx.math.f[] roofVertices = new com.badlogic.gdx.math.f[roofShape.length / 2];
		for (int i = 0; i < roofVertices.length; i++) {
			float vx = (roofShape[i * 2] - halfWidth) / 80.0F;
			float vy = (roofShape[i * 2 + 1] - halfHeight) / 80.0F;
			roofVertices[roofVertices.length - i - 1] = new com.badlogic.gdx.math.f(vx, vy);
		}
		PolygonShape shape = new PolygonShape();
		shape.a(roofVertices);
		com.badlogic.gdx.physics.box2d.e roofDef = com.badlogic.gdx.physics.box2d.i.a(GameMath.roofDensity,
				GameMath.roofRestitution, GameMath.roofFriction);
		roofDef.a = shape;
		roofDef.f.c = GameMath.CAR_GROUP;
		chassisBody.a(roofDef);
		chassisBody.a(carSprite);
		// The roof width comes from roofShape[4] − roofShape[2], so the outline needs at least
		// five values. The roof sprite covers its middle 80%: for a width of 100 it is 80 wide and
		// starts 10 in.
		float roofWidth = roofShape[4] - roofShape[2];
		roofSprite.f_2 = 0.8F * roofWidth;
		roofSprite.g_2 = 4.0F;
		roofSprite.h = roofSprite.f_2 * 0.5F;
		roofSprite.i_2 = 2.0F;
		roofSprite.d = roofWidth * 0.1F + (carSprite.d + roofShape[2]);
		roofSprite.e = carSprite.e + roofShape[3];
		roofSprite.l = 0.0F;
		com.badlogic.gdx.physics.box2d.e sensorDef = com.badlogic.gdx.physics.box2d.i.a(1.0F, 0.0F,
				GameMath.roofRestitution);
		sensorDef.f.c = GameMath.CAR_GROUP;
		roofBody = com.badlogic.gdx.physics.box2d.i.a(physicsWorld, roofSprite,
				com.badlogic.gdx.physics.box2d.BodyDef.BodyType.DynamicBody, sensorDef);
		// The def in weld joins roofBody to chassisBody at roofBody.c(), so the roof body moves
		// with the hull.
		com.badlogic.gdx.physics.box2d.joints.q weld = new com.badlogic.gdx.physics.box2d.joints.q();
		weld.a(chassisBody, roofBody, roofBody.c());
		physicsWorld.a(weld);
		roofBody.a(roofSprite);
		bodies.add(roofBody);
		// A new listener is registered on every restart. It reads this.roofBody and
		// this.chassisBody when a contact happens, so it compares against the current car.
		physicsWorld.a(new com.badlogic.gdx.physics.box2d.c() {
			@Override
			public final void a(Contact contact) {
				Fixture fixtureA = contact.b();
				Fixture fixtureB = contact.c();
				Body bodyA = fixtureA.b();
				Body bodyB = fixtureB.b();
				// the roof touching the ground ends the run
				if ((bodyA.equals(LevelScreen.this.roofBody) && fixtureB.a().c == GameMath.GROUND_GROUP
						|| bodyB.equals(LevelScreen.this.roofBody) && fixtureA.a().c == GameMath.GROUND_GROUP)
						&& !LevelScreen.this.failed && !LevelScreen.this.completed) {
					LevelScreen.this.hitGround = true;
					LevelScreen.this.failed = true;
					LevelScreen.this.completed = false;
					LevelScreen.this.showGameOver();
				}
				// A LOOSE_GROUP fixture that touches ground gets a fresh filter whose c is
				// CAR_GROUP. The filter's other fields are left at the filter's own defaults.
				if (fixtureA.a().c == GameMath.GROUND_GROUP && fixtureB.a().c == GameMath.LOOSE_GROUP) {
					com.badlogic.gdx.physics.box2d.d filter = new com.badlogic.gdx.physics.box2d.d();
					filter.c = GameMath.CAR_GROUP;
					fixtureB.a(filter);
				}
				if (fixtureB.a().c == GameMath.GROUND_GROUP && fixtureA.a().c == GameMath.LOOSE_GROUP) {
					com.badlogic.gdx.physics.box2d.d filter = new com.badlogic.gdx.physics.box2d.d();
					filter.c = GameMath.CAR_GROUP;
					fixtureA.a(filter);
				}
				short categoryA = fixtureA.a().a;
				short categoryB = fixtureB.a().a;
				boolean ragdollHitA = categoryA == Ragdoll.categoryBits && bodyB.equals(LevelScreen.this.chassisBody);
				boolean ragdollHitB = categoryB == Ragdoll.categoryBits && bodyA.equals(LevelScreen.this.chassisBody);
				com.badlogic.gdx.math.f carVelocity = LevelScreen.this.chassisBody.d();
				// A ragdoll part counts as hit only when it touches the chassis and the value
				// computed from both bodies' d() exceeds 2.0; the car then keeps a tenth of it.
				// Slower touches leave the ragdoll as is.
				if (ragdollHitA && bodyB.d().b(bodyA.d()).a() > 2.0F) {
					Ragdoll ragdoll = ((RagdollPart) bodyA.h()).ragdoll;
					LevelScreen.this.chassisBody.b(carVelocity.a(0.1F));
					ragdoll.kick();
				}
				if (ragdollHitB && bodyA.d().b(bodyB.d()).a() > 2.0F) {
					Ragdoll ragdoll = ((RagdollPart) bodyB.h()).ragdoll;
					LevelScreen.this.chassisBody.b(carVelocity.a(0.1F));
					ragdoll.kick();
				}
			}
		});
		shape.a();
		com.badlogic.gdx.physics.box2d.e wheelDef = com.badlogic.gdx.physics.box2d.i.a(GameMath.wheelDensity,
				GameMath.wheelRestitution, GameMath.wheelFriction);
		wheelDef.f.c = GameMath.CAR_GROUP;
		frontWheelBody = com.badlogic.gdx.physics.box2d.i.b(physicsWorld, frontWheelSprite,
				com.badlogic.gdx.physics.box2d.BodyDef.BodyType.DynamicBody, wheelDef);
		frontWheelBody.a(frontWheelSprite);
		rearWheelBody = com.badlogic.gdx.physics.box2d.i.b(physicsWorld, rearWheelSprite,
				com.badlogic.gdx.physics.box2d.BodyDef.BodyType.DynamicBody, wheelDef);
		rearWheelBody.a(rearWheelSprite);
		// Both wheels get the same wheelDamping through c.
		frontWheelBody.c(wheelDamping);
		rearWheelBody.c(wheelDamping);
		com.badlogic.gdx.physics.box2d.e axleDef = com.badlogic.gdx.physics.box2d.i.a(GameMath.axleDensity,
				GameMath.axleRestitution, GameMath.axleFriction);
		axleDef.f.c = GameMath.CAR_GROUP;
		frontAxleBody = com.badlogic.gdx.physics.box2d.i.a(physicsWorld, frontAxle,
				com.badlogic.gdx.physics.box2d.BodyDef.BodyType.DynamicBody, axleDef);
		frontAxleBody.a(frontAxle);
		rearAxleBody = com.badlogic.gdx.physics.box2d.i.a(physicsWorld, rearAxle,
				com.badlogic.gdx.physics.box2d.BodyDef.BodyType.DynamicBody, axleDef);
		rearAxleBody.a(rearAxle);
		// One def serves both wheels. Each physicsWorld.a call must follow its own a(...) setup,
		// because the rear setup overwrites the front one in the same object.
		com.badlogic.gdx.physics.box2d.joints.o revolute = new com.badlogic.gdx.physics.box2d.joints.o();
		revolute.a(frontWheelBody, frontAxleBody, frontWheelBody.c());
		frontAxleJoint = (com.badlogic.gdx.physics.box2d.joints.n) physicsWorld.a(revolute);
		revolute.a(rearWheelBody, rearAxleBody, rearWheelBody.c());
		rearAxleJoint = (com.badlogic.gdx.physics.box2d.joints.n) physicsWorld.a(revolute);
		// Like the revolute def, this single def is set up for the front axle, then the rear, with
		// a world call after each. Both joints slide along (0, −1) relative to chassisBody.
		com.badlogic.gdx.physics.box2d.joints.k suspension = new com.badlogic.gdx.physics.box2d.joints.k();
		suspension.i = true;
		suspension.m = 8.0F * chassisBody.e();
		suspension.n = 1.0F;
		suspension.l = true;
		suspension.j = -0.0625F;
		suspension.k = 0.1F;
		com.badlogic.gdx.math.f axis = new com.badlogic.gdx.math.f(0.0F, -1.0F);
		suspension.a(chassisBody, frontAxleBody, frontAxleBody.c(), axis);
		frontSuspension = (PrismaticJoint) physicsWorld.a(suspension);
		suspension.a(chassisBody, rearAxleBody, rearAxleBody.c(), axis);
		rearSuspension = (PrismaticJoint) physicsWorld.a(suspension);
		bodies.add(chassisBody);
		bodies.add(frontWheelBody);
		bodies.add(rearWheelBody);
		bodies.add(frontAxleBody);
		bodies.add(rearAxleBody);
		chassisBody.c(GameMath.carDamping);
		chassisBody.b(finishSpin);
		fuel = fullFuel;
		// The finish is the last terrain checkpoint.
		finishX = LevelTerrain.checkpointX[LevelTerrain.checkpointX.length - 1];
		completed = false;
		// Reset so that the spin in update starts from zero on the next finish.
		finishSpin = 0.0F;
		chassisBody.b(0.0F);
		camera.a.a = 0.5F * screenWidth;
		// game.level counts from 0, so level 0 shows as 1.
		levelLabel.setValue(game.level + 1);
		idleTime = 0.0F;
		for (int i = 0; i < boulders.size(); i++) {
			Boulder boulder = boulders.get(i);
			boulder.launch(boulder.d, LevelTerrain.surfaceHeight(boulder.d));
		}
		// paused is cleared unless help is still pending, in which case play waits for the help OK
		// handler.
		hidePauseMenu();
		paused = false;
		if (!game.helpShown) {
			paused = true;
		}
		failed = false;
		checkpointX = 0.0F;
		currentX = 0.0F;
		stuckTimer = 0.0F;
		// Zombies are parked at −3000, boulders at (−3000, 0), ragdoll bodies released and
		// spawners marked unspawned. This lets the spawn list, which restarts from index 0, reuse
		// them.
		int zombieCount = zombies.size();
		for (int i = 0; i < zombieCount; i++) {
			zombies.get(i).reset(-3000.0F);
		}
		int boulderCount = boulders.size();
		for (int i = 0; i < boulderCount; i++) {
			boulders.get(i).launch(-3000.0F, 0.0F);
		}
		int spawnerCount = spawners.size();
		for (int i = 0; i < spawnerCount; i++) {
			RagdollSpawner spawner = spawners.get(i);
			for (int j = 0; j < spawner.active.size(); j++) {
				spawner.active.get(j).releaseBodies();
			}
			spawner.spawned = false;
		}
		obstacle.running = false;
		outOfFuelText.m_2.i = 0.0F;
		game.upgradeScreen.updateCarImages();
		bestX = 0.0F;
		coins = 0;
		ammo = maxAmmo;
		ammoLabel.setValue(ammo);
		// carGrade 2 raises the fire point to 53 above the car's i_2 point instead of 45.
		fireOffsetY = game.carGrade == 2 ? 53.0F : 45.0F;
		fireTime = 0.0F;
		// For car d 300 and h 80, fire.d becomes 440 and fire.h becomes 80 − 440 + 300 = −60.
		// fire.i_2 works out to −fireOffsetY in the same way.
		fire.d = carSprite.h + carSprite.d + 60.0F;
		fire.e = carSprite.i_2 + carSprite.e + fireOffsetY;
		fire.l = 0.0F;
		fire.h = carSprite.h - fire.d + carSprite.d;
		fire.i_2 = carSprite.i_2 + carSprite.e - fire.e;
		// The flag is placed screenWidth before finishX, on the terrain height and slope there.
		finishFlag.d = finishX - screenWidth;
		finishFlag.e = LevelTerrain.surfaceHeight(finishFlag.d);
		finishFlag.l = LevelTerrain.surfaceSlope(finishFlag.d);
		gameOverGroup.a();
		gameOverGroup.hidden = true;
		distanceResult.m_2.i = 0.0F;
		timeResult.m_2.i = 0.0F;
		coinResult.m_2.i = 0.0F;
		gameOverGroup.m_2.i = 0.0F;
		gameOverGroup.c = false;
		spawnIndex = 0;
		spawnPoints = LevelData.spawnsFor(game.level);
		playTime = 0.0F;
		burnRate = GameMath.fuelConsumption(game.carGrade, game.engineGrade, game.fuelGrade, game.wheelGrade);
		// camera.a.a is placed 300 ahead of the car, and hud and backgroundGroup are offset half a
		// screen from it. With camera.a.a 600 on an 800-wide screen, hud.d is 200.
		camera.a.a = carSprite.d + 300.0F;
		camera.a.b = carSprite.e + carSprite.i_2;
		hud.d = camera.a.a - screenWidth * 0.5F;
		hud.e = camera.a.b - screenHeight * 0.5F;
		backgroundGroup.d = hud.d;
		backgroundGroup.e = hud.e;
	}

	/**
	 * Only changes pauseGroup. Callers clear paused themselves where needed.
	 */
	private void hidePauseMenu() {
		pauseGroup.hidden = true;
		pauseGroup.c = false;
	}

	/**
	 * For a 120 × 60 region, f_2 and g_2 become 120 and 60, h and i_2 become 60 and 30, and l is
	 * set to 0.
	 */
	private static void setRegion(FadeImage image, com.badlogic.gdx.graphics.g2d.b.a region) {
		image.p = region;
		image.h = region.e * 0.5F;
		image.i_2 = region.f * 0.5F;
		image.f_2 = region.e;
		image.g_2 = region.f;
		image.l = 0.0F;
	}

	/**
	 * Keeps at most 10 zombies. Type 0 builds a Zombie and any other type a ZombieIncapRagdoll.
	 * With 10 already present and none reusable, no zombie appears, yet update still counts the
	 * spawn entry as used.
	 */
	private void spawnZombie(float x, int type) {
		int size = zombies.size();
		float left = camera.a.a - screenWidth * 0.5F;
		// reuse a zombie of the same type that is behind the screen
		for (int i = 0; i < size; i++) {
			Zombie zombie = zombies.get(i);
			if (zombie.isPastPlayer(left) && zombie.type == type) {
				zombie.reset(x);
				return;
			}
		}
		if (size < 10) {
			Zombie zombie;
			if (type == 0) {
				zombie = new Zombie(physicsWorld, stage, this);
			} else {
				zombie = new ZombieIncapRagdoll(physicsWorld, stage, this);
			}
			zombie.reset(x);
			zombies.add(zombie);
			worldGroup.a(zombie);
		}
	}

	/**
	 * Reuses the first spawner that is unspawned or whose parts all lie more than 100 left of the
	 * screen. Otherwise it adds a new one, up to 5, and then skips the spawn.
	 */
	private void spawnRagdoll(float x, int type) {
		int size = spawners.size();
		float left = camera.a.a - screenWidth * 0.5F;
		for (int i = 0; i < size; i++) {
			RagdollSpawner spawner = spawners.get(i);
			int partCount = spawner.active.size();
			float rightmost = 0.0F;
			for (int j = 0; j < partCount; j++) {
				// rightmost starts at 0, so a spawner with no active parts counts as far behind
				// once left exceeds 100.
				rightmost = spawner.active.get(j).maxX() > rightmost ? spawner.active.get(j).maxX() : rightmost;
			}
			// For example, with left at 900 the threshold is 800, so a spawner whose parts reach
			// 750 is rearranged.
			if (rightmost < left - 100.0F || !spawners.get(i).spawned) {
				spawners.get(i).arrange(type, x, LevelTerrain.surfaceHeight(x));
				return;
			}
		}
		if (size < 5) {
			RagdollSpawner spawner = new RagdollSpawner(physicsWorld);
			spawner.arrange(type, x, LevelTerrain.surfaceHeight(x));
			spawners.add(spawner);
			worldGroup.a(spawner);
		}
	}

	/**
	 * While paused, only super.update runs. Otherwise the order is fuel and pedal, one spawn
	 * entry, drive values, suspension, world step, pose sync, scoring, firing, progress and
	 * finish, camera, meters, parallax, the stuck check and HUD follow.
	 */
	@Override
	public final void update(float delta) {
		if (!paused) {
			if (fuel > 0.0F) {
				// Idle burn applies every unpaused frame, even with a pedal pressed, on top of
				// burnRate.
				fuel -= idleBurnRate * delta;
				if (fuel < 0.0F) {
					fuel = 0.0F;
					outOfFuelText.m_2.i = 1.0F;
				}
			}
			float speed;
			if (gasPressed) {
				// Gas gives a negative wheel value and brake a positive one, both of size
				// motorSpeed * delta; at 60 fps that is 90 * 0.0167 ≈ 1.5. The value is per
				// frame, not per second. Gas burns fuel only while fuel remains, brake burns it
				// every time and then clamps at zero.
				speed = -motorSpeed * delta;
				if (fuel > 0.0F) {
					fuel -= burnRate * delta;
					if (fuel < 0.0F) {
						fuel = 0.0F;
						outOfFuelText.m_2.i = 1.0F;
					}
				}
			} else if (brakePressed) {
				fuel -= burnRate * delta;
				if (fuel < 0.0F) {
					fuel = 0.0F;
					outOfFuelText.m_2.i = 1.0F;
				}
				speed = motorSpeed * delta;
			} else {
				speed = 0.0F;
			}
			// spawn points encode the x position, the last digit is the kind
			if (spawnIndex < spawnPoints.length) {
				int point = spawnPoints[spawnIndex];
				// An entry fires once it is no more than camera.a.a + screenWidth. With camera.a.a
				// 600 and width 800, entries up to 1400 are taken.
				if (!(point > camera.a.a + screenWidth)) {
					// At most one entry is consumed per frame, in array order, and a large entry
					// holds back all later ones. Kinds 7–9 are consumed without spawning, and the
					// whole value, last digit included, is used as x.
					spawning: switch (point % 10) {
						case 0: {
							float x = point;
							int size = boulders.size();
							float left = camera.a.a - screenWidth * 0.5F;
							float slope = LevelTerrain.surfaceSlope(x);
							float ground = LevelTerrain.surfaceHeight(x);
							for (int i = 0; i < size; i++) {
								// A boulder whose d is more than 100 left of the screen is reused,
								// offset from (x, ground) by its image size and the slope. A new
								// boulder, created only while fewer than 15 exist, launches at (x,
								// ground) without that offset.
								if (boulders.get(i).d < left - 100.0F) {
									Boulder boulder = boulders.get(i);
									boulder.image.l = slope;
									float boulderX = x - boulder.image.g_2 * 0.5F * com.badlogic.gdx.math.b.c(slope)
											- boulder.image.f_2 * 0.5F;
									float boulderY = boulder.image.g_2 * 0.5F * com.badlogic.gdx.math.b.d(slope) + ground
											- boulder.image.g_2 * 0.5F;
									boulders.get(i).launch(boulderX, boulderY);
									break spawning;
								}
							}
							if (size < 15) {
								Boulder boulder = new Boulder(game, physicsWorld);
								boulder.image.l = slope;
								boulder.launch(x, ground);
								boulders.add(boulder);
								worldGroup.a(boulder);
							}
							break;
						}
						case 1:
							spawnZombie(point, 0);
							break;
						case 2:
							spawnZombie(point, 1);
							break;
						case 3: {
							// The single DrumOilScene is moved to the new point and restarted from
							// state 0, wherever it was before.
							DrumOilScene scene = this.obstacle;
							float x = point;
							float ground = LevelTerrain.surfaceHeight(point);
							float slope = LevelTerrain.surfaceSlope(point);
							scene.d = x;
							scene.e = ground;
							scene.drumSprite.d = x;
							scene.drumSprite.e = ground;
							scene.posX = x + scene.drumSprite.f_2 * 0.5F;
							scene.posY = scene.drumSprite.g_2 * 0.5F + ground;
							scene.drumSprite.l = slope;
							scene.running = true;
							scene.state = 0;
							scene.stateTime = 0.0F;
							break;
						}
						case 4:
							spawnRagdoll(point, 1);
							break;
						case 5:
							spawnRagdoll(point, 2);
							break;
						case 6:
							spawnRagdoll(point, 3);
							break;
						default:
							break;
					}
					spawnIndex++;
				}
			}
			// After the finish, the drive value is forced to 0 while the spin value keeps growing.
			if (completed) {
				finishSpin += 10.0F * delta;
				chassisBody.b(finishSpin);
				speed = 0.0F;
			}
			// This zeroes the drive after gas or brake has already burned fuel for this frame.
			if (failed || fuel <= 0.0F) {
				speed = 0.0F;
			}
			frontWheelBody.a(speed);
			rearWheelBody.a(speed);
			// Suspension values are recomputed every frame from each joint's c() before the world
			// step.
			frontSuspension.b(suspensionBase + Math.abs(suspensionStiffness * frontSuspension.c()));
			frontSuspension.a(-suspensionDamping * frontSuspension.c());
			rearSuspension.b(suspensionBase + Math.abs(suspensionStiffness * rearSuspension.c()));
			rearSuspension.a(-suspensionDamping * rearSuspension.c());
			physicsWorld.a(delta);
			// move each sprite to its body
			int bodyCount = bodies.size();
			for (int i = 0; i < bodyCount; i++) {
				Body body = bodies.get(i);
				// Positions are scaled by 80 to pixels and shifted by the actor's h and i_2. The
				// angle is converted from radians to degrees by 180/π.
				com.badlogic.gdx.math.f position = body.a().a(80.0F);
				b_2 actor = (b_2) body.h();
				actor.d = position.a - actor.h;
				actor.e = position.b - actor.i_2;
				actor.l = body.b() * 57.295776F;
			}
			gunSprite.l = carSprite.l;
			// The gun follows carSprite.d and the car's top edge, carSprite.e + g_2, each shifted
			// by the gun offsets.
			gunSprite.d = carSprite.d + gunOffsetX;
			gunSprite.e = carSprite.e + carSprite.g_2 - gunOffsetY;
			playTime += delta;
			if (!completed && !failed) {
				if (carSprite.d > bestX) {
					bestX = carSprite.d;
				}
				// For example, bestX 1300 gives (1300 − 300) × 0.1 = 100 coins. A bestX below
				// startX gives 0.
				coins = (int) ((bestX - startX) * 0.1F);
				if (coins < 0) {
					coins = 0;
				}
			}
			// shoot the first zombie ahead within range
			if (ammo > 0 && !failed && !completed) {
				int zombieCount = zombies.size();
				for (int i = 0; i < zombieCount; i++) {
					Zombie zombie = zombies.get(i);
					// Only zombies with state 0 inside the 300 px ahead of camera.a.a are
					// considered. The loop stops at the first such zombie, whether or not it falls
					// in the cone.
					if (zombie.state == 0 && zombie.d < camera.a.a + 300.0F && zombie.d > camera.a.a) {
						// With carSprite.l at 0 the bounds are ±20°, and tan 20° is about 0.364.
						// For a zombie 200 ahead of fire.d, its e must be at most fire.e + 72.8
						// and its e + g_2 at least fire.e − 72.8.
						float upperAngle = 0.017453292F * (carSprite.l + aimAngle);
						float lowerAngle = 0.017453292F * (carSprite.l - aimAngle);
						boolean above = zombie.e - fire.e - (float) Math.tan(upperAngle) * (zombie.d - fire.d) > 0.0F;
						boolean below = zombie.e + zombie.g_2 - fire.e
								- (float) Math.tan(lowerAngle) * (zombie.d - fire.d) < 0.0F;
						if (!above && !below) {
							fire.a(com.badlogic.gdx.d.a.a.k.a(com.badlogic.gdx.d.a.a.e.a(1.0F, 0.1F),
									com.badlogic.gdx.d.a.a.e.a(0.2F, 0.1F), com.badlogic.gdx.d.a.a.e.a(1.0F, 0.1F),
									com.badlogic.gdx.d.a.a.d.c(0.1F)));
							zombie.collapse();
							ammo--;
							// The out-of-bullet action is added only on the shot that brings ammo
							// to 0.
							if (ammo <= 0) {
								outOfBulletText.a(com.badlogic.gdx.d.a.a.k.a(com.badlogic.gdx.d.a.a.c.c(1.0F),
										com.badlogic.gdx.d.a.a.d.c(1.0F)));
							}
							ammoLabel.setValue(ammo);
							Sounds.playSound(Sounds.shootSound);
						}
						break;
					}
				}
			}
			fire.l = carSprite.l;
			fire.d = carSprite.d + carSprite.h + 60.0F;
			fire.e = carSprite.e + carSprite.i_2 + fireOffsetY;
			// The icon travels (bar width − icon width) over the span finishX − screenWidth −
			// startX. For a 200 bar, a 20 icon, finishX 10000, width 800 and startX 300, a bestX
			// of 4450 gives 180 × 4450 / 8900 = 90.
			float progress = (progressBar.f_2 - smallCarIcon.f_2) * bestX / (finishX - screenWidth - startX);
			smallCarIcon.d = progress + progressBar.d;
			// Finishing needs the car's right edge past finishFlag.d and finishX above two screen
			// widths. With width 800, finishX must exceed 1600.
			if (carSprite.d + carSprite.f_2 > finishFlag.d && !completed && finishX > 2.0F * screenWidth && !failed) {
				completed = true;
				failed = false;
				showGameOver();
			}
			// The camera follows only once carSprite.d + 300 reaches half the screen width, and
			// stops when the run ends.
			if (!failed && !completed && carSprite.d + 300.0F >= screenWidth * 0.5F) {
				camera.a.a = carSprite.d + 300.0F;
				camera.a.b = carSprite.e + carSprite.i_2;
			}
			velocity = chassisBody.d();
			// For example, velocity.a of 5 or −5 turns the pointer to 128 − 50 = 78.
			float pointerAngle = 128.0F - Math.abs(velocity.a * 10.0F);
			speedPointer.l = pointerAngle;
			fuelPointer.e = speedMeter.e + 11.0F + fuel - fuelPointer.g_2 * 0.5F;
			if (fuelPointer.e > 57.0F) {
				fuelPointer.e = 57.0F;
			}
			if (!failed && !completed) {
				// Both middle layers shift by twice velocity.a each frame, so a velocity.a of 3
				// moves them 6 to the left.
				float scroll = velocity.a * 2.0F;
				midLayer1.d -= scroll;
				midLayer2.d -= scroll;
			}
			// out of fuel and not moving for a while ends the run
			currentX = carSprite.d;
			// Moving from checkpointX 500 to 601 sets a new checkpoint at 601 and restarts the
			// timer. Creeping forward 100 or less keeps the timer running.
			if (currentX - checkpointX > checkpointStep) {
				checkpointX = currentX;
				stuckTimer = 0.0F;
			}
			stuckTimer += delta;
			if (stuckTimer > 2.0F && !failed && fuel <= 0.0F && !completed) {
				failed = true;
				completed = false;
				showGameOver();
			}
			hud.d = camera.a.a - screenWidth * 0.5F;
			hud.e = camera.a.b - screenHeight * 0.5F;
			backgroundGroup.d = hud.d;
			backgroundGroup.e = hud.e;
		}
		// super.update runs whether or not the game is paused.
		super.update(delta);
	}

	final void showPauseMenu() {
		pauseGroup.c = true;
		pauseGroup.hidden = false;
	}

	@Override
	public final void a() {
		super.a();
		com.badlogic.gdx.a.a music = Sounds.music;
		if (music != null && music.c()) {
			music.b();
		}
		GameActivity.onLevelHidden();
	}

	@Override
	public final boolean touchDown(float x, float y, int pointer, int button) {
		// right half drives forward, left half backward
		if (x > 0.5F * screenWidth) {
			gasPressed = true;
			brakePressed = false;
		} else {
			brakePressed = true;
			gasPressed = false;
		}
		toStageCoordinates(x, y, this, touchPoint);
		return stage.a((int) touchPoint.a, (int) touchPoint.b, pointer, button);
	}

	@Override
	public final boolean touchUp(float x, float y, int pointer, int button) {
		gasPressed = false;
		brakePressed = false;
		toStageCoordinates(x, y, this, touchPoint);
		return stage.b((int) touchPoint.a, (int) touchPoint.b, pointer, button);
	}

	/**
	 * Strict comparisons against carSprite's d, e, f_2 and g_2 mean a rectangle that only shares
	 * an edge returns false. For example, x 100 and width 50 against d 150 gives 150 > 150, which
	 * is false.
	 */
	public final boolean overlapsCar(float x, float y, float width, float height) {
		return x < carSprite.d + carSprite.f_2 && y < carSprite.e + carSprite.g_2 && x + width > carSprite.d
				&& y + height > carSprite.e;
	}

	@Override
	public final void onBackPressed() {
		// Back first closes the pause menu if it is shown; otherwise it leaves for level select.
		if (!pauseGroup.hidden) {
			paused = false;
			hidePauseMenu();
		} else {
			game.a(game.levelSelectScreen);
		}
	}

	@Override
	public final void b() {
		super.b();
		com.badlogic.gdx.a.a music = Sounds.music;
		if (Sounds.game.soundOn && music != null) {
			if (music.c()) {
				music.b();
			}
			music.a();
		}
		GameActivity.onLevelShown();
	}
}
