package com.landano.hpsps.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.landano.hpsps.R;
import com.landano.hpsps.presenter.SplashPresenter;
import com.landano.hpsps.ui.view.SplashView;
import com.landano.hpsps.utils.UiUtils;

/**
 * Launcher screen: starts the content sync, shows its progress and opens the home screen when it
 * succeeded, or shows why it failed.
 */
public class SplashActivity extends AppCompatActivity implements SplashView {

    @BindView(R.id.splash_progress)
    ProgressBar progressBar;

    @BindView(R.id.splash_progress_text)
    TextView progressText;

    @BindView(R.id.splash_message)
    TextView messageText;

    /**
     * Each activity instance has its own presenter. A recreated splash screen starts the sync
     * again through initSync.
     */
    private SplashPresenter presenter = new SplashPresenter();
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Bound before the presenter is attached, since a sticky result may reach the views at once.
        unbinder = ButterKnife.bind(this);
        presenter.attachView(this);
        presenter.initSync(this);
    }

    @Override
    protected void onDestroy() {
        // Detached before unbinding, so no sync result reaches views that are being cleared.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Takes a visibility such as View.GONE, for the progress bar and its text.
     */
    @Override
    public void showProgress(int visibility) {
        progressBar.setVisibility(visibility);
        progressText.setVisibility(visibility);
    }

    @Override
    public void showMessageProgress(@StringRes int messageRes) {
        progressText.setText(messageRes);
    }

    @Override
    public void showMessage(@StringRes int messageRes) {
        // The message stays visible. The progress is hidden separately through showProgress.
        messageText.setText(messageRes);
        messageText.setVisibility(View.VISIBLE);
    }

    @Override
    public void goToHomeScreen() {
        startActivity(new Intent(this, MainActivity.class));
        // Finished so that back from the home screen does not return here.
        finish();
    }

    @Nullable
    @Override
    public String getUiLang() {
        return UiUtils.getUiLanguage(this);
    }
}
