/*
 * Base for the market and substrate presenters. It holds the Bundle keys passed between steps,
 * fetches characteristic lists from the interactor in the attached view's language, and remembers
 * the last clicked row. When the view is created again, onCreateView briefly flashes that row,
 * using the adapter a subclass stored.
 */
package com.landano.hpsps.presenter;

import android.os.Handler;

import com.landano.hpsps.interactor.SolutionFinderInteractor;
import com.landano.hpsps.model.view.Characteristic;
import com.landano.hpsps.ui.adapter.SelectableAdapter;
import com.landano.hpsps.ui.view.SolutionFinderView;

import java.util.List;

public abstract class SolutionFinderPresenter extends BasePresenter<SolutionFinderView> {
	public static final String ARG_MARKET = "MARKET";
	public static final String ARG_MARKET_IDENTIFIER = "MARKET_IDENTIFIER";
	public static final String ARG_SUBSTRATE = "SUBSTRATE";
	public static final String ARG_SUBSTRATE_IDENTIFIER = "SUBSTRATE_IDENTIFIER";
	public static final String ARG_CHARACTERISTICS = "CHARACTERISTICS";
	SelectableAdapter adapter;
	SolutionFinderView view;
	/**
	 * -1 means no row has been clicked yet, and onCreateView then skips the animation.
	 */
	private int selectedPosition = -1;
	protected SolutionFinderInteractor interactor = new SolutionFinderInteractor();

	public List<? extends Characteristic> getOtherCategories() {
		return interactor.getOtherCategories(getUiLang());
	}

	public List<? extends Characteristic> getMarketCharacteristics() {
		return interactor.getMarketCharacteristics(getUiLang());
	}

	public List<? extends Characteristic> getSubstrateCharacteristics(String marketIdentifier) {
		return interactor.getSubstrateCharacteristics(marketIdentifier, getUiLang());
	}

	protected String getUiLang() {
		checkViewAttached();
		return getMvpView().getUiLang();
	}

	public void onCreateView() {
		// Both a remembered position and an adapter from an earlier list are needed before
		// anything is toggled.
		if ((selectedPosition != -1) && (adapter != null)) {
			showLastSelectedAnimation(adapter);
		}
	}

	private void showLastSelectedAnimation(final SelectableAdapter adapter) {
		// The first toggle flips the row, and the delayed one on the calling thread's looper flips
		// it back after 500 ms, so the selection ends as it started.
		adapter.toggleSelection(selectedPosition);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				adapter.toggleSelection(selectedPosition);
			}
		}, 500);
	}

	protected void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

}
