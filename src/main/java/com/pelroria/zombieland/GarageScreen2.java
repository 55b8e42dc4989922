/*
 * Runs a garage screen in which a ring of five icons picks one of five upgrade panels (fuel slots,
 * engine tiers, gun and ammo slots, gear tiers, tire tiers) that spend game.coin to raise a grade
 * on game. The constructor builds the ring, the car preview and all five panels once. toolRing's
 * touch handlers turn the ring, which updates currentTab, and call showPanel or hidePanel.
 * showPanel runs refreshCurrentPanel, so the chosen panel's buttons, icons and prices are
 * recomputed from game.coin and the grades before it slides in. The buy callbacks change a grade,
 * pass a negative amount to game.addCoins and rerun their panel's refresh method. updateCarImages
 * sets the per-car tier prices that the engine, gear and tire refresh methods read, so it runs
 * before them in the constructor and in b().
 */
package com.pelroria.zombieland;

import com.badlogic.gdx.d.a.a_2;

import java.util.ArrayList;

public final class GarageScreen2 extends LevelGroup {
	private NumberLabel[] enginePriceLabels;
	private com.badlogic.gdx.d.a.b.b[] engineBuyButtons;
	
	private com.badlogic.gdx.d.a.b.c[] engineStatusIcons;
	private NumberLabel[] gearPriceLabels;
	private com.badlogic.gdx.d.a.b.b[] gearBuyButtons;
	
	private com.badlogic.gdx.d.a.b.c[] gearStatusIcons;
	private com.badlogic.gdx.d.a.b.c[] tireStatusIcons;
	private com.badlogic.gdx.d.a.b.b[] tireBuyButtons;
	private NumberLabel[] tirePriceLabels;
	
	private NumberLabel fuelPriceLabel;
	private com.badlogic.gdx.d.a.b.c[] boughtIcons;
	private com.badlogic.gdx.d.a.b.b fuelBuyButton;
	private com.badlogic.gdx.d.a.b.c fuelNotEnoughIcon;
	/**
	 * Count of fuel slots marked so far, from game.fuelGrade up to maxSlots; refreshFuelPanel sets
	 * it back to game.fuelGrade, dropping any marks that were not bought.
	 */
	int pendingFuel;
	
	private com.badlogic.gdx.d.a.b.c[] ammoIcons;
	/**
	 * Price shown on and charged by the gun panel. After refreshGunPanel it is gunPrice when
	 * weaponGrade is 0 and 0 otherwise; the add and subtract buttons replace it with
	 * UpgradeCost.upgradeCost for ammoSelected.
	 */
	private int ammoPrice;
	/**
	 * Slot count marked on the gun panel, kept between game.weaponGrade and maxSlots and reset to
	 * weaponGrade by refreshGunPanel.
	 */
	private int ammoSelected;
	private com.badlogic.gdx.d.a.b.b ammoBuyButton;
	private com.badlogic.gdx.d.a.b.c ammoNotEnoughIcon;
	private com.badlogic.gdx.d.a.b.c gunPreview;
	private com.badlogic.gdx.d.a.b.c gunNameImage;

	/**
	 * currentPanel is the panel last slid in, or still sliding in, and is null when none is open;
	 * previousPanel holds the panel sliding out so showPanel's listener can remove it from stage.
	 */
	com.badlogic.gdx.d.a.e currentPanel;
	com.badlogic.gdx.d.a.e previousPanel;
	com.badlogic.gdx.d.a.e fuelPanel;
	com.badlogic.gdx.d.a.e enginePanel;	
	com.badlogic.gdx.d.a.e gunPanel;
	com.badlogic.gdx.d.a.e gearPanel;
	com.badlogic.gdx.d.a.e tirePanel;
	
	ArrayList<com.badlogic.gdx.d.a.b.c> actorList = new ArrayList<com.badlogic.gdx.d.a.b.c>();
	/**
	 * Fuel price for the slots marked beyond game.fuelGrade; the fuel buy button charges it.
	 */
	int pendingCost = 0;
	int reservedValue = 0;
	/**
	 * Index into ringIcons of the icon at the middle arc point; showPanel and refreshCurrentPanel
	 * map 0 to 4 onto fuel, engine, gun, gear and tire. The constructor's rotateRingForward call
	 * moves it from 0 to 1.
	 */
	int currentTab = 0;
	
	/**
	 * Icons are placed at each arc point minus this value in both coordinates, and touches within
	 * this distance of arc point 2 count as hitting the middle icon.
	 */
	float ringRadius = 47;
	/**
	 * Ring icon scales: centerScale at the middle point, sideScale at the other points, and
	 * farScale for an icon just placed at an end point before it moves; edgeScale is passed to
	 * com.badlogic.gdx.d.a.a.e.a alongside sideScale.
	 */
	float centerScale = 1f;
	float sideScale = 0.6f;
	float farScale = 0.4f;
	float edgeScale = 0.6f;
	
	/**
	 * Five arc points, with index 2 in the middle; each rotation moves icons one point along this
	 * arc, and the entering icon starts at an end point (4 going forward, 0 going backward).
	 */
	final static float[] arcXs = {0, 42, 109, 156, 173};
	final static float[] arcYs = {153, 144, 106, 43, 0};
	
	com.badlogic.gdx.d.a.b.c[] ringIcons = new com.badlogic.gdx.d.a.b.c[5];
	/**
	 * Starting prices only; updateCarImages overwrites the engine, tire and gear prices for
	 * carGrade 0 to 2, and refreshGunPanel overwrites gunPrice.
	 */
	private int engineLevel1Price = 50;
	private int engineLevel2Price = 100;
	private int tireLevel1Price = 100;
	private int tireLevel2Price = 200;
	private int gearLevel1Price = 100;
	private int gearLevel2Price = 200;
	private int gunPrice = 1000;
	
	/**
	 * Recomputed in the constructor before any panel is built, because the three tier panels read
	 * it when placing their bases.
	 */
	float slotSpacing = 154;

	com.badlogic.gdx.d.a.b.c carBody;

	com.badlogic.gdx.d.a.b.c rearWheel;
	com.badlogic.gdx.d.a.b.c frontWheel;
	com.badlogic.gdx.d.a.b.c gunImage;
	com.badlogic.gdx.d.a.b.c backButton;
	/**
	 * Length of boughtIcons and ammoIcons and the upper bound for pendingFuel and ammoSelected, so
	 * neither add button can index past the last slot.
	 */
	private final int maxSlots = 12;
	private com.badlogic.gdx.d.a.b.c toolRing;

	public GarageScreen2(final ZombieGame game) {
		super(game);
		ammoPrice = 0;
		ammoSelected = 0;
		// Created here rather than in buildGunPanel because the constructor's updateCarImages call
		// runs setImageRegion on it before buildGunPanel places it.
		gunNameImage = new com.badlogic.gdx.d.a.b.c(null,Assets.name_gun.get(0));
		background = Assets.garage_bg;
		
		
		com.badlogic.gdx.d.a.b.b goButton = new com.badlogic.gdx.d.a.b.b(Assets.btn_go_up,Assets.btn_go_down);
		goButton.d = screenWidth - goButton.f_2 ;
		goButton.e = screenHeight - goButton.g_2 ;
		
		
		// Copies the car and wheel grades, plus the GameMath values derived from all grades, into
		// game.gameScreen before passing game.levelSelectScreen to game.a. This way the values
		// bought on this screen are the ones gameScreen receives.
		goButton.r = new com.badlogic.gdx.d.a.b.a.a_2() {
			@Override
			public void a() {
				game.gameScreen.vehicleType = game.carGrade;
				game.gameScreen.wheelType = game.wheelGrade;
				game.gameScreen.motorSpeed = GameMath.motorSpeed(game.carGrade, game.engineGrade, game.wheelGrade, game.gearGrade);
				game.gameScreen.wheelDamping = GameMath.wheelDamping(game.wheelGrade,game.carGrade);
				game.gameScreen.fullFuel = GameMath.fuelCapacity(game.fuelGrade,game.carGrade);
				game.gameScreen.maxAmmo = GameMath.ammoCapacity(game.weaponGrade,game.carGrade);
		        game.a(game.levelSelectScreen);	
		        Sounds.playSound(Sounds.clickSound);
			}
		};
		
		com.badlogic.gdx.d.a.b.c coinIcon = new com.badlogic.gdx.d.a.b.c(null, Assets.coin);
		coinIcon.d = goButton.d - coinIcon.f_2 - 160;
		coinIcon.e = screenHeight - coinIcon.g_2 - 20;
		
		moneyLabel = new NumberLabel(Assets.num,NumberLabel.Alignment.LEFT,30);
		moneyLabel.d = coinIcon.d + coinIcon.f_2 + 6;
		moneyLabel.e = coinIcon.e;
		
		backButton = new com.badlogic.gdx.d.a.b.c(null,Assets.btn_back_up);
		backButton.d = 10 ;
		backButton.e = 20;
		backButton.c = false;
		
		// The order here must match the currentTab cases in showPanel and refreshCurrentPanel,
		// which pick the panel by index.
		ringIcons[0] = new com.badlogic.gdx.d.a.b.c(null, Assets.tool_icon_fuel);
		ringIcons[1] = new com.badlogic.gdx.d.a.b.c(null, Assets.tool_icon_engine);
		ringIcons[2] = new com.badlogic.gdx.d.a.b.c(null, Assets.tool_icon_weapon);
		ringIcons[3] = new com.badlogic.gdx.d.a.b.c(null, Assets.tool_icon_gears);
		ringIcons[4] = new com.badlogic.gdx.d.a.b.c(null, Assets.tool_icon_tire);
		// Zones: the inner circle acts as the back button, the middle slot opens its panel, the sides rotate the ring.
		toolRing = new com.badlogic.gdx.d.a.b.c(null,Assets.tool_options_base){
			// lastX and dragAccum sum the change in x across calls to c; each time the sum passes
			// dragStep in either direction the ring turns once and the sum restarts. Example:
			// moves of +60 and +55 reach 115, above 110, so rotateRingBackward runs once.
			private float lastX = 0;
			private float dragAccum = 0;
			private final float dragStep = 110;
			private final int zoneBack = 0;
			private final int zoneCenter = 1;
			private final int zoneBackward = 2;
			private final int zoneForward = 3;
			// Zone chosen in a and acted on in b; -1 matches no case. moved records that c already
			// turned the ring, so b does not turn it a second time.
			private int selectedZone = -1; 
			private boolean moved = false;
			@Override
			protected boolean c(float x, float y, int pointer) {
				// Points farther than 244 from (d, e) are outside the ring and are refused.
				float dist =  (float) Math.hypot(x - d, y - e);
				if(dist > 244){
					return false;
				}
				
				dragAccum+=x-lastX;
				lastX=x;
				if(dragAccum > dragStep){
					rotateRingBackward();
					moved = true;
					dragAccum = 0;
				}
				if(dragAccum < -dragStep){
					rotateRingForward();
					moved = true;
					dragAccum = 0;			
				}
								
				return true;
			}
			@Override
			protected boolean b(float x, float y, int pointer) {
				dragAccum = 0;
				backButton.p = Assets.btn_back_up;
				
				float dist =  (float) Math.hypot(x - d, y - e);
				if(dist > 244){
					return false;
				}
				switch (selectedZone) {
				case zoneBackward:
					if(!moved)
						rotateRingBackward();
					showPanel();
					break;
				case zoneForward:
					if(!moved)
						rotateRingForward();
					showPanel();
					break;
				case zoneBack:
					if(dist < 120){
						hidePanel();
					}
					break;
				case zoneCenter:
					float distToButton = (float) Math.hypot(x - arcXs[2], y - arcYs[2]);
					if(distToButton < ringRadius){
						showPanel();
					}
					break;
				}
				return true;
			}
			@Override
			protected boolean a(float x, float y, int pointer) {
				float dist =  (float) Math.hypot(x - d, y - e);
				selectedZone = -1;
				moved = false;
				lastX = x;
				// selectedZone and moved are reset before this test, so a touch that starts beyond
				// 244 leaves -1 for b's switch.
				if(dist > 244)
					return false;
								
				if(dist < 2*60.0){
					selectedZone = zoneBack;
					backButton.p = Assets.btn_back_down;
					return true;
				}
				
				float distToButton = (float) Math.hypot(x - arcXs[2], y - arcYs[2]);
				if(distToButton <= ringRadius){
					selectedZone = zoneCenter;
				} 
				else if(x>y){
					selectedZone = zoneForward;
				} else {
					selectedZone = zoneBackward;
				}
			
				return true;
			}
		};
		stage.a(toolRing);
		stage.a(backButton);
		// Each icon starts with c false, m_2.i 0 and d, e at 60. The rotateRingForward call after
		// the loop then animates four of them onto the arc, leaving icon 3 at its start values
		// until a later turn.
		for (int i = 0; i < ringIcons.length; i++) {
			ringIcons[i].c = false;
			ringIcons[i].m_2.i = 0;
			ringIcons[i].d = 60;
			ringIcons[i].e = 60;
			stage.a(ringIcons[i]);
		}
		rotateRingForward();
		
		stage.a(goButton);
		stage.a(coinIcon);
		stage.a(moneyLabel);
		moneyLabel.setValue(game.coin);
		
		// Staggers the three tier bases, with base i at i * slotSpacing + 4, so the third lands at
		// screenWidth - bar_base e - 4, mirroring the first base's margin of 4. Example: screenWidth
		// 800 and e 400 give 196, placing the bases at 4, 200 and 396.
		slotSpacing = (screenWidth-Assets.bar_base.get(0).e-8)*0.5f;

		carBody = new com.badlogic.gdx.d.a.b.c(null, Assets.qq_body);
		rearWheel = new com.badlogic.gdx.d.a.b.c(null, Assets.tattered_wheel);
		frontWheel = new com.badlogic.gdx.d.a.b.c(null, Assets.tattered_wheel);
		gunImage = new com.badlogic.gdx.d.a.b.c(null, Assets.gun_outline.get(0));

		stage.a(carBody);
		stage.a(rearWheel);
		stage.a(frontWheel);
		stage.a(gunImage);
		
		// Also sets the per-car prices, so it must stay ahead of the build calls whose refresh
		// methods read them.
		updateCarImages();
		
		// buildEnginePanel does not call refreshEnginePanel, so engine prices and buttons get
		// their state when b or showPanel runs it.
		buildFuelPanel();	
		buildEnginePanel();	
		buildGunPanel();
		buildTirePanel();		
		buildGearPanel();		
	}

	/**
	 * With a panel open, slides it out over 0.4 s and removes it when the move ends; currentPanel
	 * stays set until then, and is cleared then unless another panel has been opened meanwhile.
	 * With no panel open, leaves for the car garage.
	 */
	void hidePanel(){
		Sounds.playSound(Sounds.clickSound);
		if(currentPanel!=null){
			// Captured in a final local because the listener runs after the move ends, when
			// currentPanel may already name another panel.
			final com.badlogic.gdx.d.a.e hiddenPanel = currentPanel;
			a_2 mover = com.badlogic.gdx.d.a.a.g.a(screenWidth,0, 0.4f);
			mover.a(new com.badlogic.gdx.d.a.g(){
				@Override
				public void a() {
					stage.b(hiddenPanel);
					if(currentPanel == hiddenPanel) currentPanel = null;
				}
			});
			currentPanel.a(mover);
		} else {
			game.a(game.carGarageScreen);						
		}
		
	}
	
	/**
	 * Picks the body, gun and gun-name regions by carGrade and the wheel region by wheelGrade, and
	 * writes that car's tier prices. It then sizes and places the preview actors relative to
	 * carBody. With weaponGrade 0 or below, the gun preview uses the outline region.
	 */
	void updateCarImages() {

		float gunOffsetX = 0;
		float gunOffsetY = 0;
		float bodySampleScale = 1;

		com.badlogic.gdx.graphics.g2d.b.a bodyRegion = Assets.tool_car_body.get(game.carGrade);
		com.badlogic.gdx.graphics.g2d.b.a wheelRegion = Assets.tattered_wheel;
		com.badlogic.gdx.graphics.g2d.b.a gunRegion;
		com.badlogic.gdx.graphics.g2d.b.a gunName = Assets.name_gun.get(game.carGrade);
		
		if(game.weaponGrade <= 0){
			gunRegion = Assets.gun_outline.get(game.carGrade); 
		} else {
			gunRegion = Assets.gun.get(game.carGrade);			
		}
		
		
		// Kept for a carGrade outside 0 to 2, along with gun offsets of 0, a scale of 1 and
		// whatever prices were set before.
		float[] sampleWheelPos = GameMath.qqWheelPos;
		setImageRegion(gunImage, gunRegion);
		setImageRegion(gunNameImage, gunName);
		
		switch (game.carGrade) {
		case 0:
			sampleWheelPos = GameMath.qqWheelPos;
			gunOffsetX = GameMath.qqGunX;
			gunOffsetY = GameMath.qqGunY;
			// GameMath wheel positions and gun offsets are multiplied by this ratio of the tool
			// body region's e to the matching body asset's e.
			bodySampleScale = bodyRegion.e / (float) Assets.qq_body.e;
			engineLevel1Price = 1800;
			engineLevel2Price = 8000;
			tireLevel1Price = 1000;
			tireLevel2Price = 6000;
			gearLevel1Price = 1200;
			gearLevel2Price = 5600;
			break;
		case 1:
			sampleWheelPos = GameMath.jeepWheelPos;
			gunOffsetX = GameMath.jeepGunX;
			gunOffsetY = GameMath.jeepGunY;
			bodySampleScale = bodyRegion.e / (float) Assets.jeep_body.e;
			engineLevel1Price = 3000;
			engineLevel2Price = 10000;
			tireLevel1Price = 2000;
			tireLevel2Price = 8000;
			gearLevel1Price = 1400;
			gearLevel2Price = 6600;
			break;
		case 2:
			sampleWheelPos = GameMath.truckWheelPos;
			gunOffsetX = GameMath.truckGunX;
			gunOffsetY = GameMath.truckGunY;
			bodySampleScale = bodyRegion.e / (float) Assets.truk_body.e;
			engineLevel1Price = 4000;
			engineLevel2Price = 14000;
			tireLevel1Price = 2400;
			tireLevel2Price = 9000;
			gearLevel1Price = 1800;
			gearLevel2Price = 8000;
			break;
		default:
			break;
		}
		
		switch (game.wheelGrade) {
		case 0:
			wheelRegion = Assets.tool_tatered_wheel;
			break;
		case 1:
			wheelRegion = Assets.tool_normal_wheel;
			break;
		case 2:
			wheelRegion = Assets.tool_luxury_wheel;
			break;
		default:
			break;
		}

		setImageRegion(rearWheel, wheelRegion);
		setImageRegion(frontWheel, wheelRegion);
		setImageRegion(carBody, bodyRegion);

		carBody.d = 450 - carBody.f_2 * 0.5f;
		carBody.e = 100;
		// sampleWheelPos[0] places the rear wheel, [1] the front and [2] the second coordinate of
		// both; each is scaled and then moved back by half the wheel's own f_2 or g_2. Example:
		// carBody.d 300, sample 40, scale 0.5 and f_2 30 give 300 + 20 - 15 = 305.
		frontWheel.d = carBody.d + sampleWheelPos[1] * bodySampleScale - frontWheel.f_2 * 0.5f;
		frontWheel.e = carBody.e + sampleWheelPos[2] * bodySampleScale - frontWheel.g_2 * 0.5f;

		rearWheel.d = carBody.d + sampleWheelPos[0] * bodySampleScale - rearWheel.f_2 * 0.5f;
		rearWheel.e = carBody.e + sampleWheelPos[2] * bodySampleScale - rearWheel.g_2 * 0.5f;

		gunImage.d = carBody.d + gunOffsetX * bodySampleScale;
		// The gun's e counts down from carBody.e plus carBody.g_2 by the scaled offset.
		gunImage.e = carBody.e + carBody.g_2 - gunOffsetY * bodySampleScale;
	}
	
	/**
	 * Builds one bar of maxSlots slot icons between subtract and add buttons, plus a buy button, a
	 * price label and a not-enough icon placed on the buy button. UpgradeCost.fuelCost prices the
	 * marked slots together, starting from game.fuelGrade.
	 */
	private void buildFuelPanel(){
		fuelPanel = new com.badlogic.gdx.d.a.e();
		int i = 0;
		
		fuelPriceLabel = new NumberLabel(Assets.num,NumberLabel.Alignment.LEFT, 20);
		com.badlogic.gdx.d.a.b.c fuelPriceBackdrop = new com.badlogic.gdx.d.a.b.c(null, Assets.num_price);
		fuelNotEnoughIcon = new com.badlogic.gdx.d.a.b.c(null, Assets.btn_not_enough);
		fuelNotEnoughIcon.c = false;
		fuelNotEnoughIcon.m_2.i = 0;
		com.badlogic.gdx.d.a.b.c fuelSlotBase = new com.badlogic.gdx.d.a.b.c(null, Assets.bar_base.get(0));
		boughtIcons = new com.badlogic.gdx.d.a.b.c[maxSlots];	

		fuelSlotBase.e = screenHeight - fuelSlotBase.g_2 - 10;
		fuelSlotBase.d = 10;		
		fuelPanel.a(fuelSlotBase);
		
		for (i = 0; i < boughtIcons.length; i++) {
			boughtIcons[i] = new com.badlogic.gdx.d.a.b.c(null, Assets.bought);
			// Slot i sits at fuelSlotBase.d + 18 + i * (f_2 + 1); with f_2 20, slot 3 is at d +
			// 81.
			boughtIcons[i].d = fuelSlotBase.d + i * (boughtIcons[i].f_2+1) + 18;
			boughtIcons[i].e = fuelSlotBase.e + 54;
			fuelPanel.a(boughtIcons[i]);
		}		
		
		com.badlogic.gdx.d.a.b.b fuelAdd = new com.badlogic.gdx.d.a.b.b(Assets.btn_add_up, Assets.btn_add_down);
		fuelAdd.r = new com.badlogic.gdx.d.a.b.a.a_2() {
			@Override
			public void a() {
				// Slot pendingFuel is marked before the increment. With fuelGrade 3, two taps mark
				// slots 3 and 4, and the price is fuelCost(3, 5, carGrade) for both together.
				if(pendingFuel < maxSlots){
					boughtIcons[pendingFuel].p = Assets.buy;
					pendingFuel++;
					pendingCost = UpgradeCost.fuelCost(game.fuelGrade, pendingFuel, game.carGrade);
					fuelPriceLabel.setValue(pendingCost);
					// Once the price exceeds game.coin, the buy button gets c false and m_2.i 0
					// and the not-enough icon gets m_2.i 1; the subtract callback undoes this once
					// the price fits.
					if(pendingCost > game.coin){
						fuelBuyButton.c = false;
						fuelBuyButton.m_2.i = 0;
						fuelNotEnoughIcon.m_2.i = 1;
					}
				}
			}
		};
		fuelAdd.d = fuelSlotBase.d + 156;
		fuelAdd.e = fuelSlotBase.e + 12;
		
		com.badlogic.gdx.d.a.b.b fuelSubtract = new com.badlogic.gdx.d.a.b.b(Assets.btn_subtract_up, Assets.btn_subtract_down);
		fuelSubtract.r = new com.badlogic.gdx.d.a.b.a.a_2() {
			@Override
			public void a() {
				// Cannot go below game.fuelGrade, so slots already bought are never unmarked; the
				// decrement comes first, so the slot turned back to availiable is the last one
				// marked.
				if(pendingFuel > game.fuelGrade){
					pendingFuel--;
					boughtIcons[pendingFuel].p = Assets.availiable;
					pendingCost = UpgradeCost.fuelCost(game.fuelGrade, pendingFuel, game.carGrade);
					fuelPriceLabel.setValue(pendingCost);
					if(pendingCost <= game.coin){
						fuelBuyButton.c = true;
						fuelBuyButton.m_2.i = 1;
						fuelNotEnoughIcon.m_2.i = 0;
					}
				}
			}
		};
		fuelSubtract.d = fuelSlotBase.d + 12;
		fuelSubtract.e = fuelSlotBase.e + 12;
		
		
		fuelBuyButton = new com.badlogic.gdx.d.a.b.b(Assets.btn_buy_up,Assets.btn_buy_down);
		fuelBuyButton.r = new com.badlogic.gdx.d.a.b.a.a_2() {
			@Override
			public void a() {
				// Commits pendingFuel even when nothing is marked; right after refreshFuelPanel
				// pendingCost is 0, so such a press charges nothing and plays no sound.
				game.fuelGrade = pendingFuel;
				game.addCoins(-pendingCost);
				if(pendingCost > 0){
					Sounds.playSound(Sounds.buySound);
				}
				refreshFuelPanel();
			}
		};
		fuelBuyButton.d = fuelSlotBase.d + 318;
		fuelBuyButton.e = fuelSlotBase.e + 16;
		
		com.badlogic.gdx.d.a.b.c fuelBase = new com.badlogic.gdx.d.a.b.c(null, Assets.fuel_box);
		fuelBase.d = fuelSlotBase.d + 208;
		fuelBase.e = fuelSlotBase.e+8;
		
		
		fuelPriceBackdrop.d = fuelBuyButton.d + 20;
		fuelPriceBackdrop.e = fuelBuyButton.e + fuelBuyButton.g_2+4;
		fuelPriceLabel.d = fuelPriceBackdrop.d + fuelPriceBackdrop.f_2 + 2;
		fuelPriceLabel.e = fuelPriceBackdrop.e;
		

		
		fuelNotEnoughIcon.d = fuelBuyButton.d;
		fuelNotEnoughIcon.e = fuelBuyButton.e;
		fuelPanel.a(fuelNotEnoughIcon);		
		
		fuelPanel.a(fuelPriceLabel);
		fuelPanel.a(fuelPriceBackdrop);
		fuelPanel.a(fuelBase);
		fuelPanel.a(fuelAdd);
		fuelPanel.a(fuelSubtract);
		fuelPanel.a(fuelBuyButton);
		
		com.badlogic.gdx.d.a.b.c nameFuel = new com.badlogic.gdx.d.a.b.c(null,Assets.name_fuel);
		nameFuel.d = fuelSlotBase.d + 12;
		nameFuel.e = fuelSlotBase.e + fuelSlotBase.g_2 - nameFuel.g_2 - 10;
		fuelPanel.a(nameFuel);
		
		refreshFuelPanel();
	}
	
	/**
	 * Shows slots below game.fuelGrade as bought and the rest as availiable, discards marks,
	 * zeroes the price and re-enables buy. Example: fuelGrade 4 gives slots 0 to 3 bought and 4 to
	 * 11 availiable, with pendingFuel 4.
	 */
	void refreshFuelPanel(){
		for (int i=0;i<boughtIcons.length;i++) {
			boughtIcons[i].p = i<game.fuelGrade ? Assets.bought : Assets.availiable;
		}
		fuelPriceLabel.setValue(0);
		pendingFuel = game.fuelGrade;
		pendingCost = 0;
		fuelNotEnoughIcon.m_2.i = 0;
		fuelBuyButton.c = true;
		fuelBuyButton.m_2.i = 1;
	}
	
	/**
	 * Builds three tier rows, each with a base, a name, an illustration, a buy button and a status
	 * icon on that button. Tier 0 shows its status icon from the start, and tiers 1 and 2 get
	 * price labels and buy callbacks.
	 */
	private void buildEnginePanel(){
		enginePanel = new com.badlogic.gdx.d.a.e();		
		
		com.badlogic.gdx.d.a.b.c[] enginePanelBase = new com.badlogic.gdx.d.a.b.c[3];
		engineBuyButtons = new com.badlogic.gdx.d.a.b.b[3];
		engineStatusIcons = new com.badlogic.gdx.d.a.b.c[3];
		com.badlogic.gdx.d.a.b.c[] engineTierName = new com.badlogic.gdx.d.a.b.c[3];
		
		com.badlogic.gdx.d.a.b.c[] engineIllust = new com.badlogic.gdx.d.a.b.c[3];
		
		for (int i=0;i<enginePanelBase.length;i++) {
			enginePanelBase[i] = new com.badlogic.gdx.d.a.b.c(null,Assets.bar_base.get(0));
			enginePanelBase[i].d = i*slotSpacing + 4;
			// Rows stack down from screenHeight. Example: screenHeight 480 and g_2 100 give e
			// values 370, 260 and 150.
			enginePanelBase[i].e = screenHeight - (i+1) * (enginePanelBase[i].g_2 + 10);
			enginePanel.a(enginePanelBase[i]);
			
			engineBuyButtons[i] = new com.badlogic.gdx.d.a.b.b(Assets.btn_buy_up, Assets.btn_buy_down);
			engineBuyButtons[i].d = enginePanelBase[i].d + 320;
			engineBuyButtons[i].e = enginePanelBase[i].e + 16;
			
			enginePanel.a(engineBuyButtons[i]);
			
			engineStatusIcons[i] = new com.badlogic.gdx.d.a.b.c(null,Assets.btn_already_have);
			engineStatusIcons[i].d = engineBuyButtons[i].d;
			engineStatusIcons[i].e = engineBuyButtons[i].e;
			engineStatusIcons[i].c = false;
			engineStatusIcons[i].m_2.i = 0;			
			enginePanel.a(engineStatusIcons[i]);	
			
			engineTierName[i] = new com.badlogic.gdx.d.a.b.c(null,Assets.name_engine.get(i));
			engineTierName[i].d = enginePanelBase[i].d + 16;
			engineTierName[i].e = enginePanelBase[i].e + 16;
			enginePanel.a(engineTierName[i]);
			
			engineIllust[i] = new com.badlogic.gdx.d.a.b.c(null,Assets.engine.get(i));
			engineIllust[i].e = enginePanelBase[i].e + 16;
			enginePanel.a(engineIllust[i]);				
		}
		
		engineIllust[0].d = enginePanelBase[0].d + 166;
		engineIllust[1].d = enginePanelBase[1].d + 166;
		engineIllust[2].d = enginePanelBase[2].d + 154;
		
		
		// The first engine is owned from the start: show its status icon instead of a buy button.
		engineStatusIcons[0].m_2.i = 1;
		enginePanel.b(engineBuyButtons[0]);
		enginePanel.a(engineStatusIcons[0]);
		
		enginePriceLabels = new NumberLabel[2];
		com.badlogic.gdx.d.a.b.c[] enginePriceBackdrop = new com.badlogic.gdx.d.a.b.c[2];
		
		// Price label i belongs to buy button i + 1, since tier 0 has none.
		for (int i=0;i<2;i++) {
			enginePriceBackdrop[i] = new com.badlogic.gdx.d.a.b.c(null,Assets.num_price);
			enginePriceLabels[i] = new NumberLabel(Assets.num,NumberLabel.Alignment.LEFT,20);		

			enginePriceBackdrop[i].d = engineBuyButtons[i+1].d + 20;
			enginePriceBackdrop[i].e = engineBuyButtons[i+1].e + engineBuyButtons[i+1].g_2 + 4;
			
			enginePriceLabels[i].d = enginePriceBackdrop[i].d + enginePriceBackdrop[i].f_2+4;
			enginePriceLabels[i].e = enginePriceBackdrop[i].e;
			
			enginePanel.a(enginePriceBackdrop[i]);
			enginePanel.a(enginePriceLabels[i]);
		}
		
		// Each buy rechecks game.coin against its price before charging and sets engineGrade to
		// its tier outright. So after buying tier 2, the grade > 0 test in refreshEnginePanel also
		// marks tier 1 as owned.
		engineBuyButtons[1].r = new com.badlogic.gdx.d.a.b.a.a_2() {
			@Override
			public void a() {
				if(game.coin>=engineLevel1Price){
					game.addCoins(-engineLevel1Price);
					game.engineGrade = 1;	
					refreshEnginePanel();
					Sounds.playSound(Sounds.buySound);
				}
				
			}
		};
		engineBuyButtons[2].r = new com.badlogic.gdx.d.a.b.a.a_2() {
			@Override
			public void a() {
				if(game.coin>=engineLevel2Price){
					game.addCoins(-engineLevel2Price);
					game.engineGrade = 2;	
					refreshEnginePanel();
					Sounds.playSound(Sounds.buySound);
				}
				
			}
		};
	}
	
	/**
	 * Re-enables tiers 1 and 2 and hides their status icons, then disables any tier that is owned
	 * or costs more than game.coin and shows its status icon; btn_already_have wins over
	 * btn_not_enough. Example: engineGrade 1, coin 5000 and engineLevel2Price 8000 give tier 1
	 * already have and tier 2 not enough.
	 */
	void refreshEnginePanel() {
		engineBuyButtons[1].c = true;
		engineStatusIcons[1].m_2.i = 0;
		
		engineBuyButtons[2].c = true;
		engineStatusIcons[2].m_2.i = 0;
		
		if(game.engineGrade>0 || game.coin<engineLevel1Price){
			engineBuyButtons[1].c = false;
			engineStatusIcons[1].m_2.i = 1;	
			engineStatusIcons[1].p = game.engineGrade>0 ? Assets.btn_already_have : Assets.btn_not_enough;
		}
		enginePriceLabels[0].setValue(engineLevel1Price);
		enginePriceLabels[1].setValue(engineLevel2Price);
		
		if(game.engineGrade>=2 ||  game.coin<engineLevel2Price){
			engineBuyButtons[2].c = false;
			engineStatusIcons[2].m_2.i = 1;	
			engineStatusIcons[2].p = game.engineGrade>=2 ? Assets.btn_already_have : Assets.btn_not_enough;
		}	
	}
	
	/**
	 * Builds one bar with maxSlots ammo icons between subtract and add, a buy button with a price
	 * and a not-enough icon, a gun preview and gunNameImage. UpgradeCost.upgradeCost prices the
	 * marked slots, starting from game.weaponGrade.
	 */
	private void buildGunPanel(){
		gunPanel = new com.badlogic.gdx.d.a.e();
		com.badlogic.gdx.d.a.b.c gunBar = new com.badlogic.gdx.d.a.b.c(null, Assets.bar_base.get(1));
		ammoIcons = new com.badlogic.gdx.d.a.b.c[maxSlots];		
		
		gunBar.e = screenHeight - gunBar.g_2 - 10;
		gunBar.d = 10;		
		gunPanel.a(gunBar);
				
		
		com.badlogic.gdx.d.a.b.b ammoSubtract = new com.badlogic.gdx.d.a.b.b(Assets.btn_subtract_up, Assets.btn_subtract_down);
		ammoSubtract.r = new com.badlogic.gdx.d.a.b.a.a_2() {
			@Override
			public void a() {
				if(ammoSelected > game.weaponGrade){
					ammoSelected--;
					ammoIcons[ammoSelected].p = Assets.availiable;
					ammoPrice = UpgradeCost.upgradeCost(game.weaponGrade, ammoSelected, game.carGrade);
					ammoPriceLabel.setValue(ammoPrice);
					if(ammoPrice <= game.coin){
						ammoBuyButton.c = true;
						ammoBuyButton.m_2.i = 1;
						ammoNotEnoughIcon.m_2.i = 0;
					}
				}
			}
		};
		
		
		com.badlogic.gdx.d.a.b.b ammoAdd = new com.badlogic.gdx.d.a.b.b(Assets.btn_add_up, Assets.btn_add_down);
		ammoAdd.r = new com.badlogic.gdx.d.a.b.a.a_2() {
			@Override
			public void a() {
				if(ammoSelected < maxSlots){
					ammoIcons[ammoSelected].p = Assets.buy;
					ammoSelected++;
					ammoPrice = UpgradeCost.upgradeCost(game.weaponGrade, ammoSelected, game.carGrade);
					ammoPriceLabel.setValue(ammoPrice);
					if(ammoPrice > game.coin){
						ammoBuyButton.c = false;
						ammoBuyButton.m_2.i = 0;
						ammoNotEnoughIcon.m_2.i = 1;
					}
				}
			}
		};
		
		
		ammoSubtract.d = gunBar.d + 12;
		ammoSubtract.e = gunBar.e + 12;		
		// Icons start 2 past the subtract button's d plus its f_2 and step by each icon's f_2 plus
		// 1.
		float startX = ammoSubtract.d + ammoSubtract.f_2 + 2;
		float iconY = gunBar.e + 14;
		for(int i=0;i<ammoIcons.length;i++){
			ammoIcons[i] = new com.badlogic.gdx.d.a.b.c(null, Assets.bought);
			ammoIcons[i].d = startX + i*(ammoIcons[i].f_2+1);
			ammoIcons[i].e = iconY;					
			gunPanel.a(ammoIcons[i]);
		}
		
		ammoAdd.d = gunBar.d + 268;
		ammoAdd.e = gunBar.e + 12;	
		
		ammoBuyButton = new com.badlogic.gdx.d.a.b.b(Assets.btn_buy_up, Assets.btn_buy_down);
		ammoBuyButton.r = new com.badlogic.gdx.d.a.b.a.a_2() {
			@Override
			public void a() {
				// weaponGrade takes ammoSelected; with ammoSelected 0 it stays 0 and nothing is
				// charged or redrawn. Otherwise updateCarImages switches the preview from the gun
				// outline to the gun region.
				game.weaponGrade = ammoSelected;
				if(game.weaponGrade>0){
					game.addCoins(-ammoPrice);
					if(ammoPrice > 0){
						Sounds.playSound(Sounds.buySound);
					}
					refreshGunPanel();
					updateCarImages();
				}
				
			}
		};
		ammoNotEnoughIcon = new com.badlogic.gdx.d.a.b.c(null, Assets.btn_not_enough);
		ammoBuyButton.d = gunBar.d + 318;
		ammoBuyButton.e = gunBar.e + 50;		
		ammoNotEnoughIcon.d = ammoBuyButton.d;
		ammoNotEnoughIcon.e = ammoBuyButton.e;
		
		gunPanel.a(ammoAdd);
		gunPanel.a(ammoSubtract);
		gunPanel.a(ammoBuyButton);
		
		com.badlogic.gdx.d.a.b.c ammoPriceBackdrop = new com.badlogic.gdx.d.a.b.c(null, Assets.num_price);		
		ammoPriceBackdrop.d = ammoBuyButton.d + 20;
		ammoPriceBackdrop.e = ammoBuyButton.e + ammoBuyButton.g_2 + 2;
		gunPanel.a(ammoPriceBackdrop);
		
		ammoPriceLabel = new NumberLabel(Assets.num,NumberLabel.Alignment.LEFT,20);
		ammoPriceLabel.d = ammoPriceBackdrop.d + ammoPriceBackdrop.f_2 + 2;
		ammoPriceLabel.e = ammoPriceBackdrop.e;
		gunPanel.a(ammoPriceLabel);
		
		gunPreview = new com.badlogic.gdx.d.a.b.c(null,Assets.tata);
		gunPreview.d = gunBar.d + 20;
		gunPreview.e = gunBar.e + 60;
		gunPanel.a(gunPreview);
		
		gunNameImage.d = gunBar.d + 20;
		gunNameImage.e = gunBar.e + gunBar.g_2 - gunNameImage.g_2 - 10;
		
		gunPanel.a(gunNameImage);
		gunPanel.a(ammoNotEnoughIcon);
		ammoNotEnoughIcon.c = false;	
		
		refreshGunPanel();
	}
	
	/**
	 * Sets gunPrice by carGrade, resets the price and ammoSelected from weaponGrade, and sets the
	 * buy and not-enough states against game.coin. Example: carGrade 1, weaponGrade 0 and coin
	 * 3000 show 3200 with buy disabled; any weaponGrade above 0 shows 0.
	 */
	void refreshGunPanel() {
		// A carGrade outside 0 to 2 leaves gunPrice at its previous value.
		switch (game.carGrade) {
		case 0:
			gunPrice = 1000;
			break;
		case 1:
			gunPrice = 3200;
			break;
		case 2:
			gunPrice = 4800;
			break;
		}
		ammoPrice = game.weaponGrade>0 ? 0 : gunPrice;
		ammoPriceLabel.setValue(ammoPrice);
		ammoSelected = game.weaponGrade;	
				
		com.badlogic.gdx.graphics.g2d.b.a gunRegion = Assets.gun.get(game.carGrade); 
		setImageRegion(gunPreview, gunRegion);
		
		if(game.coin<ammoPrice){
			ammoBuyButton.c = false;
			ammoBuyButton.m_2.i = 0;
			ammoNotEnoughIcon.m_2.i = 1;
		}
		else {
			ammoBuyButton.c = true;
			ammoBuyButton.m_2.i = 1;
			ammoNotEnoughIcon.m_2.i = 0;
		}
		// Icons below weaponGrade show as bought and the rest as availiable, so marks made by
		// ammoAdd are cleared.
		for (int i=0;i<ammoIcons.length;i++) {
			ammoIcons[i].p = game.weaponGrade <= i ? Assets.availiable : Assets.bought;			
		}
	}
	
	/**
	 * Same three-row layout as the engine panel, but buy button i sits on the status icon of tier
	 * i + 1 and there is no button for tier 0.
	 */
	private void buildGearPanel(){
		gearPanel = new com.badlogic.gdx.d.a.e();
		
		com.badlogic.gdx.d.a.b.c[] gearPanelBase = new com.badlogic.gdx.d.a.b.c[3];
		gearBuyButtons = new com.badlogic.gdx.d.a.b.b[2];
		com.badlogic.gdx.d.a.b.c[] gearIllust = new com.badlogic.gdx.d.a.b.c[3];
		com.badlogic.gdx.d.a.b.c[] gearTierName =  new com.badlogic.gdx.d.a.b.c[3];
		
		gearStatusIcons = new com.badlogic.gdx.d.a.b.c[3];
		for (int i=0;i<gearPanelBase.length;i++) {
			gearPanelBase[i] = new com.badlogic.gdx.d.a.b.c(null,Assets.bar_base.get(0));
			gearPanelBase[i].d = i*slotSpacing + 4;
			gearPanelBase[i].e = screenHeight - (i+1) * (gearPanelBase[i].g_2 + 10);
			gearPanel.a(gearPanelBase[i]);
			
			gearStatusIcons[i] = new com.badlogic.gdx.d.a.b.c(null, Assets.btn_already_have);
			gearStatusIcons[i].d = gearPanelBase[i].d + 320;
			gearStatusIcons[i].e = gearPanelBase[i].e + 16;
			gearStatusIcons[i].c = false;			
			gearPanel.a(gearStatusIcons[i]);
			
			gearTierName[i] = new com.badlogic.gdx.d.a.b.c(null, Assets.name_transmission.get(i));
			gearTierName[i].d = gearPanelBase[i].d + 16;
			gearTierName[i].e = gearPanelBase[i].e + 19;
			gearPanel.a(gearTierName[i]);
			
			gearIllust[i] = new com.badlogic.gdx.d.a.b.c(null, Assets.gear.get(i));
			gearIllust[i].d = gearStatusIcons[i].d - gearIllust[i].f_2-20;
			gearIllust[i].e = gearPanelBase[i].e + 16;
			gearPanel.a(gearIllust[i]);
		}

		gearPanel.a(gearStatusIcons[0]);
		com.badlogic.gdx.d.a.b.c[] gearLevelPriceBackground = new com.badlogic.gdx.d.a.b.c[2];
		gearPriceLabels = new NumberLabel[2];
		for (int i=0; i<2; i++) {
			gearBuyButtons[i] = new com.badlogic.gdx.d.a.b.b(Assets.btn_buy_up, Assets.btn_buy_down);
			gearBuyButtons[i].d = gearStatusIcons[i+1].d;
			gearBuyButtons[i].e = gearStatusIcons[i+1].e;
			
			gearPanel.a(gearBuyButtons[i]);
			
			gearLevelPriceBackground[i] = new com.badlogic.gdx.d.a.b.c(null, Assets.num_price);
			gearLevelPriceBackground[i].d = gearBuyButtons[i].d + 10;
			gearLevelPriceBackground[i].e = gearBuyButtons[i].e + gearBuyButtons[i].g_2 + 2;
			
			gearPriceLabels[i] = new NumberLabel(Assets.num,NumberLabel.Alignment.LEFT,20);
			
			gearPriceLabels[i].d = gearLevelPriceBackground[i].d + gearLevelPriceBackground[i].f_2 + 2;
			gearPriceLabels[i].e = gearLevelPriceBackground[i].e;
			
			gearPanel.a(gearLevelPriceBackground[i]);
			gearPanel.a(gearPriceLabels[i]);			
		}
		// Each buy rechecks game.coin, sets gearGrade to its tier and then charges.
		gearBuyButtons[0].r = new com.badlogic.gdx.d.a.b.a.a_2() {
			@Override
			public void a() {
				if(game.coin >= gearLevel1Price){
					game.gearGrade = 1;
					game.addCoins(-gearLevel1Price);
					refreshGearPanel();
					Sounds.playSound(Sounds.buySound);
				}
				
			}
		};
		gearBuyButtons[1].r = new com.badlogic.gdx.d.a.b.a.a_2() {
			@Override
			public void a() {
				if(game.coin >= gearLevel2Price){
					game.gearGrade = 2;
					game.addCoins(-gearLevel2Price);
					refreshGearPanel();
					Sounds.playSound(Sounds.buySound);
				}
				
			}
		};		
		refreshGearPanel();		
	}
	
	/**
	 * Enables both buy buttons, then disables any tier that is owned or unaffordable and sets its
	 * status icon's p, with owned taking precedence. Prices are relabelled from the current
	 * per-car values on every call.
	 */
	void refreshGearPanel(){
		gearBuyButtons[0].c = true;
		gearBuyButtons[0].m_2.i = 1;
		gearBuyButtons[1].c = true;
		gearBuyButtons[1].m_2.i = 1;
		
		if(game.gearGrade>0 || game.coin<gearLevel1Price){
			gearBuyButtons[0].c = false;
			gearBuyButtons[0].m_2.i = 0;
			gearStatusIcons[1].p = game.gearGrade>0 ? Assets.btn_already_have : Assets.btn_not_enough;
		}
		gearPriceLabels[0].setValue(gearLevel1Price);
		gearPriceLabels[1].setValue(gearLevel2Price);
		if(game.gearGrade>=2 || game.coin<gearLevel2Price ){
			gearBuyButtons[1].c = false;
			gearBuyButtons[1].m_2.i = 0;
			gearStatusIcons[2].p = game.gearGrade>=2 ? Assets.btn_already_have : Assets.btn_not_enough;
		}
	}	
	
	/**
	 * Turns the ring one step the other way from rotateRingForward. An icon is placed at arc point
	 * 0 and moves to 1, currentTab's predecessor moves to the middle, currentTab moves to 3 and
	 * its successor to 4, each over 0.2 s. Example with currentTab 1: icon 4 enters, icon 0
	 * becomes the middle, icon 1 goes to 3, icon 2 to 4, icon 3 is not touched, and currentTab
	 * ends at 0.
	 */
	void rotateRingBackward(){
		float startX = arcXs[0] - ringRadius;
		float startY = arcYs[0] - ringRadius;
		// Adding the array length before % keeps the index non-negative: currentTab 0 gives (0 + 5
		// - 1) % 5 = 4.
		int currentIndex = (currentTab + ringIcons.length - 1) % ringIcons.length;
		int edgeIndex = (currentIndex + ringIcons.length - 1) % ringIcons.length;		
		int outerIndex = (currentTab+1)%ringIcons.length;
		
		// The entering icon is reset to m_2.i 0, farScale and the end point before its action, so
		// it starts from the end of the arc whatever its last state was.
		ringIcons[edgeIndex].m_2.i = 0;
		ringIcons[edgeIndex].j = farScale;
		ringIcons[edgeIndex].k = farScale;
		ringIcons[edgeIndex].d = startX;
		ringIcons[edgeIndex].e = startY;
		
		startX = arcXs[1] - ringRadius;
		startY = arcYs[1] - ringRadius;
		
		ringIcons[edgeIndex].a(com.badlogic.gdx.d.a.a.h.a(com.badlogic.gdx.d.a.a.g.a(startX, startY, 0.2f),
				com.badlogic.gdx.d.a.a.j.a(sideScale, sideScale, 0.2f), com.badlogic.gdx.d.a.a.e.a(edgeScale, 0.2f)));
		
		startX = arcXs[2] - ringRadius;
		startY = arcYs[2] - ringRadius;
		
		ringIcons[currentIndex].a(com.badlogic.gdx.d.a.a.h.a(com.badlogic.gdx.d.a.a.g.a(startX, startY, 0.2f),
				com.badlogic.gdx.d.a.a.j.a(centerScale, centerScale, 0.2f), com.badlogic.gdx.d.a.a.e.a(1f, 0.2f)));		
		
		startX = arcXs[3] - ringRadius;
		startY = arcYs[3] - ringRadius;

		ringIcons[currentTab].a(com.badlogic.gdx.d.a.a.h.a(com.badlogic.gdx.d.a.a.g.a(startX, startY, 0.2f),
				com.badlogic.gdx.d.a.a.j.a(sideScale, sideScale, 0.2f), com.badlogic.gdx.d.a.a.e.a(edgeScale, 0.2f)));

		startX = arcXs[4] - ringRadius;
		startY = arcYs[4] - ringRadius;
		
		ringIcons[outerIndex].a(com.badlogic.gdx.d.a.a.h.a(com.badlogic.gdx.d.a.a.g.a(startX, startY, 0.2f),
				com.badlogic.gdx.d.a.a.j.a(sideScale, sideScale, 0.2f), com.badlogic.gdx.d.a.a.d.c(0.2f)));
		currentTab = currentIndex;
		
	}
	
	private void rotateRingForward(){
		// Same steps as rotateRingBackward, mirrored, with the entering icon starting at arc point
		// 4.
		float startX = arcXs[4] - ringRadius;
		float startY = arcYs[4] - ringRadius;
		// Worked example with currentTab 0: currentIndex 1 moves to middle arc point 2, edgeIndex 2
		// enters at arc point 4 and moves to 3, the old tab 0 moves to 1 and outerIndex 4 moves to
		// 0. Icon 3 is not touched, and currentTab ends at 1.
		int currentIndex = (currentTab + 1) % ringIcons.length;
		int edgeIndex = (currentIndex+1)%ringIcons.length;		
		int outerIndex = (currentTab  + ringIcons.length - 1) % ringIcons.length;
		
		ringIcons[edgeIndex].m_2.i = 0;
		ringIcons[edgeIndex].j = farScale;
		ringIcons[edgeIndex].k = farScale;
		ringIcons[edgeIndex].d = startX;
		ringIcons[edgeIndex].e = startY;
		
		startX = arcXs[3] - ringRadius;
		startY = arcYs[3] - ringRadius;
		
		ringIcons[edgeIndex].a(com.badlogic.gdx.d.a.a.h.a(com.badlogic.gdx.d.a.a.g.a(startX, startY, 0.2f),
				com.badlogic.gdx.d.a.a.j.a(sideScale, sideScale, 0.2f), com.badlogic.gdx.d.a.a.e.a(edgeScale, 0.2f)));
		
		startX = arcXs[2] - ringRadius;
		startY = arcYs[2] - ringRadius;
		
		ringIcons[currentIndex].a(com.badlogic.gdx.d.a.a.h.a(com.badlogic.gdx.d.a.a.g.a(startX, startY, 0.2f),
				com.badlogic.gdx.d.a.a.j.a(centerScale, centerScale, 0.2f), com.badlogic.gdx.d.a.a.e.a(1f, 0.2f)));		
		
		startX = arcXs[1] - ringRadius;
		startY = arcYs[1] - ringRadius;

		ringIcons[currentTab].a(com.badlogic.gdx.d.a.a.h.a(com.badlogic.gdx.d.a.a.g.a(startX, startY, 0.2f),
				com.badlogic.gdx.d.a.a.j.a(sideScale, sideScale, 0.2f), com.badlogic.gdx.d.a.a.e.a(edgeScale, 0.2f)));

		startX = arcXs[0] - ringRadius;
		startY = arcYs[0] - ringRadius;
		
		ringIcons[outerIndex].a(com.badlogic.gdx.d.a.a.h.a(com.badlogic.gdx.d.a.a.g.a(startX, startY, 0.2f),
				com.badlogic.gdx.d.a.a.j.a(sideScale, sideScale, 0.2f), com.badlogic.gdx.d.a.a.d.c(0.2f)));
		
		currentTab = currentIndex;
	}
	
	// Swaps the image's region and resizes it to the region, with the origin at its center.
	private static void setImageRegion(com.badlogic.gdx.d.a.b.c i,com.badlogic.gdx.graphics.g2d.b.a tex){
		i.p = tex;
		i.h = tex.e * 0.5f;
		i.i_2 = tex.f * 0.5f;
		i.g_2 = tex.f;
		i.f_2 = tex.e;
	}

	/**
	 * Same three-row layout, with each tire image centred on d + 256 of its base; buy button i
	 * sits on the status icon of tier i + 1.
	 */
	private void buildTirePanel() {
		tirePanel = new com.badlogic.gdx.d.a.e();
		com.badlogic.gdx.d.a.b.c[] tirePanelBase = new com.badlogic.gdx.d.a.b.c[3];
		tireBuyButtons = new com.badlogic.gdx.d.a.b.b[2];
		tireStatusIcons = new com.badlogic.gdx.d.a.b.c[3];
		com.badlogic.gdx.d.a.b.c[] tireName = new com.badlogic.gdx.d.a.b.c[3];
		com.badlogic.gdx.d.a.b.c[] tireImage = new com.badlogic.gdx.d.a.b.c[3];

		for (int i = 0; i < tirePanelBase.length; i++) {

			tirePanelBase[i] = new com.badlogic.gdx.d.a.b.c(null, Assets.bar_base.get(0));
			tirePanelBase[i].d = i * slotSpacing + 4;
			tirePanelBase[i].e = screenHeight - (i + 1) * (tirePanelBase[i].g_2 + 10);
			tirePanel.a(tirePanelBase[i]);

			tireName[i] = new com.badlogic.gdx.d.a.b.c(null, Assets.name_tire.get(i));
			tireName[i].d = tirePanelBase[i].d + 16;
			tireName[i].e = tirePanelBase[i].e + 30;
			tirePanel.a(tireName[i]);

			tireImage[i] = new com.badlogic.gdx.d.a.b.c(null, Assets.tool_wheel.get(i));
			tireImage[i].d = tirePanelBase[i].d + 256 - tireImage[i].f_2*0.5f;
			// Centres the image in its base: base g_2 100 and image g_2 60 give an offset of 20.
			tireImage[i].e = tirePanelBase[i].e + (tirePanelBase[i].g_2-tireImage[i].g_2)*0.5f;
			tirePanel.a(tireImage[i]);

			tireStatusIcons[i] = new com.badlogic.gdx.d.a.b.c(null, Assets.btn_already_have);
			tireStatusIcons[i].d = tirePanelBase[i].d + 320;
			tireStatusIcons[i].e = tirePanelBase[i].e + 16;
			tireStatusIcons[i].c = false;
			tirePanel.a(tireStatusIcons[i]);
		}
		tirePanel.a(tireStatusIcons[0]);
		com.badlogic.gdx.d.a.b.c[] tirePriceBackdrop = new com.badlogic.gdx.d.a.b.c[2];
		tirePriceLabels = new NumberLabel[2];

		for (int i = 0; i < 2; i++) {
			tireBuyButtons[i] = new com.badlogic.gdx.d.a.b.b(Assets.btn_buy_up, Assets.btn_buy_down);
			tireBuyButtons[i].d = tireStatusIcons[i + 1].d;
			tireBuyButtons[i].e = tireStatusIcons[i + 1].e;

			tirePanel.a(tireBuyButtons[i]);

			tirePriceBackdrop[i] = new com.badlogic.gdx.d.a.b.c(null, Assets.num_price);
			tirePriceBackdrop[i].d = tireBuyButtons[i].d + 20;
			tirePriceBackdrop[i].e = tireBuyButtons[i].e + tireBuyButtons[i].g_2 + 4;

			tirePanel.a(tirePriceBackdrop[i]);

			tirePriceLabels[i] = new NumberLabel(Assets.num, NumberLabel.Alignment.LEFT, 20);
			tirePriceLabels[i].d = tirePriceBackdrop[i].d + tirePriceBackdrop[i].f_2 + 4;
			tirePriceLabels[i].e = tirePriceBackdrop[i].e;

			tirePanel.a(tirePriceLabels[i]);
		}

		// Each buy sets wheelGrade to its tier and charges its price. refreshTirePanel then
		// redraws the rows and, through updateCarImages, the preview wheels.
		tireBuyButtons[0].r = new com.badlogic.gdx.d.a.b.a.a_2() {
			@Override
			public void a() {
				game.wheelGrade = 1;
				game.addCoins(-tireLevel1Price);
				refreshTirePanel();
				Sounds.playSound(Sounds.buySound);
			}
		};
		tireBuyButtons[1].r = new com.badlogic.gdx.d.a.b.a.a_2() {
			@Override
			public void a() {
				game.wheelGrade = 2;
				game.addCoins(-tireLevel2Price);
				refreshTirePanel();
				Sounds.playSound(Sounds.buySound);
			}
		};

		refreshTirePanel();
	}

	/**
	 * Same enable rule as the engine and gear panels; the final updateCarImages call swaps the
	 * preview wheels for the new wheelGrade.
	 */
	void refreshTirePanel() {
		tireBuyButtons[0].c = true;
		tireBuyButtons[0].m_2.i = 1;
		tireBuyButtons[1].m_2.i = 1;
		tireBuyButtons[1].c = true;
		tirePriceLabels[0].setValue(tireLevel1Price);
		tirePriceLabels[1].setValue(tireLevel2Price);

		if (game.wheelGrade > 0 || game.coin < tireLevel1Price) {
			tireBuyButtons[0].c = false;
			tireBuyButtons[0].m_2.i = 0;
			tireStatusIcons[1].p = game.wheelGrade > 0 ? Assets.btn_already_have : Assets.btn_not_enough;
		}

		if (game.wheelGrade >= 2 || game.coin < tireLevel2Price) {
			tireBuyButtons[1].c = false;
			tireBuyButtons[1].m_2.i = 0;
			tireStatusIcons[2].p = game.wheelGrade >= 2 ? Assets.btn_already_have : Assets.btn_not_enough;
		}
		updateCarImages();
	}

	private NumberLabel ammoPriceLabel;
	NumberLabel moneyLabel;

	/**
	 * Maps currentTab to its panel; if that panel is already currentPanel nothing happens, so
	 * pressing the middle again does not slide it in twice.
	 */
	final void showPanel() {
		com.badlogic.gdx.d.a.e targetPanel = null;
		switch (currentTab) {
		case 0:
			targetPanel = fuelPanel;
			break;
		case 1:
			targetPanel = enginePanel;
			break;
		case 2:
			targetPanel = gunPanel;
			break;
		case 3:
			targetPanel = gearPanel;
			break;
		case 4:
			targetPanel = tirePanel;
			break;
		}
		if(currentPanel != targetPanel){
			refreshCurrentPanel();
			
			// The incoming panel starts one view width to the left and moves to 0 over 0.4 s. The
			// outgoing one moves to screenWidth and is removed when its move ends.
			targetPanel.d = -screenWidth;
			a_2 mover = com.badlogic.gdx.d.a.a.g.a(0, 0, 0.4f);
			targetPanel.a(mover);
			stage.a(targetPanel);
			// The outgoing panel is kept in previousPanel so the move-out listener can remove it
			// from stage.
			previousPanel = currentPanel;
			currentPanel = targetPanel;
			
			if(previousPanel!=null){
				a_2 moveOut = com.badlogic.gdx.d.a.a.g.a(screenWidth, 0, 0.4f);
				moveOut.a(new com.badlogic.gdx.d.a.g(){
					@Override
					public void a() {
						stage.b(previousPanel);
					}
				});
				previousPanel.a(moveOut);
			}		
		}
	}
	
	/**
	 * Runs the refresh method for currentTab, then updates moneyLabel from game.coin.
	 */
	void refreshCurrentPanel(){
		switch (currentTab) {
		case 0:
			refreshFuelPanel();
			break;
		case 1:
			refreshEnginePanel();
			break;
		case 2:
			refreshGunPanel();
			break;
		case 3:
			refreshGearPanel();
			break;
		case 4:
			refreshTirePanel();
			break;
		}		
		moneyLabel.setValue(game.coin);
	}
	
	@Override
	public void b() {
		super.b();
		// Runs on every show, so the car and every panel, the open one too when the ring has turned
		// since, reflect coins and grades changed elsewhere.
		updateCarImages();
		refreshFuelPanel();
		refreshEnginePanel();
		refreshGunPanel();
		refreshGearPanel();
		refreshTirePanel();
		moneyLabel.setValue(game.coin);
	}

	/**
	 * Passes game.carGarageScreen to game.a even with a panel open, whereas the ring's inner zone
	 * first closes an open panel.
	 */
	@Override
	public void onBackPressed() {
		game.a(game.carGarageScreen);
	}
	
	/**
	 * game.saveAll follows super.a() each time a is called on this screen.
	 */
	@Override
	public void a() {
		super.a();
		game.saveAll();
	}
}
