/*
 * Garage screen where the player picks one of three car tiers and buys it with coins. The
 * constructor lays out three tierButtons side by side, each with a toolCars image centred on it,
 * plus buy, back, upgrade and price widgets, and b() loads game.coin and game.carGrade before
 * calling refresh(). Tier buttons change selectedTier, and the buy handler spends coins and raises
 * game.carGrade; both then call refresh(), which rebuilds the tier pictures, the selector position
 * and the buy or message state from game.carGrade, game.coin and selectedTier. The prices 500,
 * 20000 and 50000 appear in both the buy handler and refresh() and must match.
 */
package com.pelroria.zombieland;

import com.badlogic.gdx.d.a.b.a.a_2;
import com.badlogic.gdx.d.a.b.b;
import com.badlogic.gdx.d.a.b.c;
import com.badlogic.gdx.d.a.e;

public final class GarageScreen extends LevelGroup {
	
	final float sideGap = 160;
	final float sectionHeight = 350;
	final float largeHeight = 500;
	final float midHeight = 250;
	final float smallGap = 80;
	
	/**
	 * Index into tierButtons, kept between 0 and 2; positionSelector() indexes with it directly,
	 * so any other value throws.
	 */
	int selectedTier = 1;
	NumberLabel moneyLabel;
	FadeImage selector;

	e tierGroup;
	
	private b buyButton;
	
	private c unaffordableLabel;
	
	private FadeImage[] toolCars;
	b[] tierButtons;
	c jeepName, truckName;
	private c twentyPrice, fiftyPrice;
	
	public GarageScreen(ZombieGame game) {
		super(game);
		moneyLabel = new NumberLabel(Assets.num, NumberLabel.Alignment.LEFT, 30);
		selector = new FadeImage(null, Assets.select);
		background = Assets.garage_bg;
		tierGroup = new e();
		
		b backButton = new b(Assets.btn_base);
		backButton.r = new a_2() {
			public void a() {
				game.a(game.mainMenuScreen);
				Sounds.playSound(Sounds.clickSound);
			}
		};
		
		b upgradeButton = new b(Assets.btn_go_up, Assets.btn_go_down);
		upgradeButton.d = screenWidth - upgradeButton.f_2;
		upgradeButton.e = screenHeight - upgradeButton.g_2;
		// Refreshes the upgrade screen's car images and current panel before switching to it, so
		// it opens on the current car state.
		upgradeButton.r = new a_2() {
			public void a() {
				game.upgradeScreen.updateCarImages();
				game.upgradeScreen.refreshCurrentPanel();
				game.a(game.upgradeScreen);
				Sounds.playSound(Sounds.clickSound);
			}
		};
		
		backButton.l = 180;
		
		c backText = new c(null, Assets.btn_back_up);
		backText.c = false;
		backText.d = backButton.d + 10;
		backText.e = backButton.e + 30;
		
		buyButton = new b(Assets.btn_buy_up, Assets.btn_buy_down);
		buyButton.d = 20;
		buyButton.e = screenHeight - buyButton.g_2 - 20;
		buyButton.r = new a_2() {
			public void a() {
				// Buying an owned or lower tier does nothing, and the cost switch leaves 0 for any
				// tier outside 0 to 2.
				if (game.carGrade >= selectedTier) return;
				int cost = 0;
				switch (selectedTier) {
					case 0: {
						cost = 500;
						break;
					}
					case 1: {
						cost = 20000;
						break;
					}
					case 2: {
						cost = 50000;
						break;
					}
				}
				Sounds.playSound(Sounds.buySound);
				// Coins are deducted, then carGrade is set and both are saved. refresh() runs last so
				// it sees both the new grade and the new balance.
				game.addCoins(-cost);
				game.carGrade = selectedTier;
				game.saveAll();
				refresh();
			}
		};
		
		unaffordableLabel = new c(null, Assets.btn_not_enough);
		unaffordableLabel.d = buyButton.d;
		unaffordableLabel.e = buyButton.e;
		unaffordableLabel.m_2.i = 0;
		unaffordableLabel.c = false;
		
		c coinIcon = new c(null, Assets.coin);
		coinIcon.d = upgradeButton.d - coinIcon.f_2 - 160;
		coinIcon.e = screenHeight - coinIcon.g_2 - 20;
		
		toolCars = new FadeImage[3];
		tierButtons = new b[3];
		
		for (int i = 0; i < 3; i++) {
			toolCars[i] = new FadeImage(null, Assets.tool_car.get(i));
			tierGroup.a(toolCars[i]);
			toolCars[i].i_2 = 0;
			tierButtons[i] = new b(Assets.already_have);
			tierButtons[i].e = (screenHeight - tierButtons[i].g_2) * 0.5f;
			toolCars[i].c = false;
			tierGroup.a(tierButtons[i]);
		}
		
		// tierButtons[1].d is half of screenWidth minus its f_2, and tiers 0 and 2 sit one f_2
		// plus 20 to either side of it, all sharing the same e.
		tierButtons[1].d = (screenWidth - tierButtons[1].f_2) * 0.5f; 
		tierButtons[0].d = tierButtons[1].d - tierButtons[0].f_2 - 20;
		tierButtons[2].d = tierButtons[1].d + tierButtons[1].f_2 + 20;
		
		for (int i = 0; i < 3; i++) {
			// Each car image takes the midpoint of its button, using half the difference of their
			// f_2 and g_2.
			toolCars[i].d = tierButtons[i].d + (tierButtons[i].f_2 - toolCars[i].f_2) * 0.5f;
			toolCars[i].e = tierButtons[i].e + (tierButtons[i].g_2 - toolCars[i].g_2) * 0.5f;
		}
		
		root.a(tierGroup);
		
		tierButtons[0].r = new a_2() {
			public void a() {
				if (selectedTier != 0) {
					selectedTier = 0;
					refresh();
					Sounds.playSound(Sounds.selectCarSound);
				}
			}
		};
		tierButtons[1].r = new a_2() {
			public void a() {
				if (selectedTier != 1) {
					selectedTier = 1;
					refresh();
					Sounds.playSound(Sounds.selectCarSound);
				}
			}
		};
		tierButtons[2].r = new a_2() {
			public void a() {
				if (selectedTier != 2) {
					selectedTier = 2;
					refresh();
					Sounds.playSound(Sounds.selectCarSound);
				}
			}
		};
		
		root.a(selector);
		root.a(buyButton);
		root.a(unaffordableLabel);
		root.a(backButton);
		root.a(backText);
		root.a(coinIcon);
		root.a(moneyLabel);
		root.a(upgradeButton);
		
		moneyLabel.d = coinIcon.d + coinIcon.f_2 + 6;
		moneyLabel.e = coinIcon.e;
		
		jeepName = new c(null, Assets.name_jeep);
		truckName = new c(null, Assets.name_truck);
		twentyPrice = new c(null, Assets.twenty);
		fiftyPrice = new c(null, Assets.fifty);
		
		jeepName.d = tierButtons[1].d + (tierButtons[1].f_2 - jeepName.f_2) * 0.5f;
		jeepName.e = tierButtons[1].e + 10;
		
		truckName.d = tierButtons[2].d + (tierButtons[2].f_2 - truckName.f_2) * 0.5f;
		truckName.e = tierButtons[2].e + 10;
		
		twentyPrice.d = tierButtons[1].d + (tierButtons[1].f_2 - twentyPrice.f_2) * 0.5f;
		twentyPrice.e = tierButtons[1].e + 180;
		
		fiftyPrice.d = tierButtons[2].d + (tierButtons[2].f_2 - fiftyPrice.f_2) * 0.5f;
		fiftyPrice.e = tierButtons[2].e + 180;
		
		root.a(jeepName);
		root.a(truckName);
		root.a(twentyPrice);
		root.a(fiftyPrice);
		
		// The selector starts on tier 1, which is the initial selectedTier.
		positionSelector();
	}
	
	@Override
	public void b() {
		super.b();
		moneyLabel.setValue(game.coin);
		// selectedTier is reset to the owned grade each time b() runs, so the selector opens on
		// the current car rather than the last one picked.
		selectedTier = game.carGrade;
		refresh();
	}

	private void positionSelector() {
		b button = tierButtons[selectedTier];
		selector.d = button.d + (button.f_2 - selector.f_2) * 0.5f;
		selector.e = button.e + (button.g_2 - selector.g_2) * 0.5f;
	}
	
	final void refresh() {
		for (int i = 0; i < 3; i++) {
			// Tiers up to game.carGrade show already_have. Higher tiers 1 and 2 show can_buy or
			// cant_buy against their price, and either the button or the car image is taken out of
			// tierGroup and added back. For example, with carGrade 0 and 30000 coins, tier 1 shows
			// can_buy and tier 2 shows cant_buy.
			if (i <= game.carGrade) {
				tierButtons[i].a(Assets.already_have);
			} else {
				if (i == 1) {
					if (game.coin < 20000) { 
						tierButtons[1].a(Assets.cant_buy);
						tierGroup.b(tierButtons[1]);
						tierGroup.a(tierButtons[1]);
					} else {
						tierButtons[1].a(Assets.can_buy);
						tierGroup.b(toolCars[1]);
						tierGroup.a(toolCars[1]);
					}
				} 
				if (i == 2) {
					if (game.coin < 50000) { 
						tierButtons[2].a(Assets.cant_buy);
						tierGroup.b(tierButtons[2]);
						tierGroup.a(tierButtons[2]);
					} else {
						tierButtons[2].a(Assets.can_buy);
						tierGroup.b(toolCars[2]);
						tierGroup.a(toolCars[2]);
					}
				}
			}
		}
		
		positionSelector();
		
		// Tier 1's name and price get m_2.i 0 once carGrade passes 0, and tier 2's once it reaches
		// 2; otherwise they get 1.
		if (game.carGrade > 0) {
			jeepName.m_2.i = 0;
			twentyPrice.m_2.i = 0;
		} else {
			jeepName.m_2.i = 1;
			twentyPrice.m_2.i = 1;
		}
		if (game.carGrade >= 2) {
			truckName.m_2.i = 0;
			fiftyPrice.m_2.i = 0;
		} else {
			truckName.m_2.i = 1;
			fiftyPrice.m_2.i = 1;
		}
		
		int cost = 0;
		switch (selectedTier) {
			case 0: {
				cost = 500;
				break;
			}
			case 1: {
				cost = 20000;
				break;
			}
			case 2: {
				cost = 50000;
				break;
			}
		}
		// Owned tiers show btn_already_have in place of the buy button. Unowned tiers show
		// btn_not_enough when game.coin is below the price, for example when tier 2 is selected
		// with 30000 coins. Otherwise the buy button gets c true and m_2.i 1, and the label gets
		// m_2.i 0.
		if (game.carGrade >= selectedTier) {
			buyButton.c = false;
			buyButton.m_2.i = 0;
			unaffordableLabel.p = Assets.btn_already_have;
			unaffordableLabel.m_2.i = 1;
		}
		else if (game.coin < cost) {
			buyButton.c = false;
			buyButton.m_2.i = 0;
			unaffordableLabel.p = Assets.btn_not_enough;
			unaffordableLabel.m_2.i = 1;
		} else {
			unaffordableLabel.m_2.i = 0;
			buyButton.c = true;
			buyButton.m_2.i = 1;
		}
	}
}
