/*
 * Screen for one ink. onCreate attaches an InkDetailsPresenter and asks it to load the ink whose
 * identifier came in the intent. The presenter answers through setInkData and, after button taps
 * are routed to it, through goToWebPage, goToPdfViewer, goToExpert or showMessage. The path lists
 * are carried in the intent unchanged until goToExpert hands them, with the identifier, to the
 * expert form placed in the expert container.
 */
package com.landano.hpsps.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landano.hpsps.R;
import com.landano.hpsps.model.view.Ink;
import com.landano.hpsps.presenter.InkDetailsPresenter;
import com.landano.hpsps.ui.fragment.ContactFragment;
import com.landano.hpsps.ui.view.InkDetailsView;
import com.landano.hpsps.ui.view.MessageController;
import com.landano.hpsps.utils.CollectionUtils;
import com.landano.hpsps.utils.FragmentUtils;
import com.landano.hpsps.utils.UiUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * Details of one ink, with its datasheet, MSDS page and the expert form; the path the user took
 * (the finder's characteristics, the listed inks) is passed on to the expert form.
 */
public class InkDetailsActivity extends AppCompatActivity implements InkDetailsView, MessageController {

    /**
     * Keys written by navigate and read back in onCreate and goToExpert.
     */
    private static final String EXTRA_INK_IDENTIFIER = "INK_IDENTIFIER";
    private static final String EXTRA_PATH_INKS = "PATH_INKS";
    private static final String EXTRA_PATH_CHARACTERISTICS = "PATH_CHARACTERISTICS";
    /**
     * Must match the authority of the app's declared FileProvider, or getUriForFile throws.
     */
    private static final String FILE_PROVIDER_AUTHORITY = "com.landano.hpsps.fileprovider";
    private static final String PDF_MIME_TYPE = "application/pdf";

    @BindView(R.id.details_content)
    View contentView;
    @BindView(R.id.ink_image)
    ImageView imageView;
    @BindView(R.id.ink_title)
    TextView titleView;
    @BindView(R.id.ink_sku)
    TextView skuView;
    @BindView(R.id.ink_text)
    TextView textView;
    @BindView(R.id.ink_description)
    TextView descriptionView;
    @BindView(R.id.datasheet_button)
    View datasheetButton;
    @BindView(R.id.msds_button)
    View msdsButton;

    /**
     * One presenter per activity instance, attached in onCreate and detached in onDestroy.
     */
    private final InkDetailsPresenter presenter = new InkDetailsPresenter();

    public static void navigate(@NonNull Context context, @NonNull String inkIdentifier,
                                @Nullable List<String> pathInks, @Nullable List<String> pathCharacteristics) {
        final Intent intent = new Intent(context, InkDetailsActivity.class);
        intent.putExtra(EXTRA_INK_IDENTIFIER, inkIdentifier);
        // Both path lists are stored as ArrayLists, the type putStringArrayListExtra takes, and
        // goToExpert reads them back with getStringArrayListExtra.
        intent.putStringArrayListExtra(EXTRA_PATH_INKS, CollectionUtils.toArrayList(pathInks));
        intent.putStringArrayListExtra(EXTRA_PATH_CHARACTERISTICS, CollectionUtils.toArrayList(pathCharacteristics));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ink_details);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The details stay hidden while the expert form is on the back stack above them.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Pushing the form makes the count 1 and hides the details, and popping it brings
                // the count back to 0 and shows them again.
                contentView.setVisibility(getSupportFragmentManager().getBackStackEntryCount() == 0
                        ? View.VISIBLE : View.GONE);
            }
        });

        // Attach before loading, since the presenter answers through this view.
        presenter.attachView(this);
        // The load runs on every onCreate, so a recreated activity fetches the ink again.
        presenter.loadContentForSearch(getIntent().getStringExtra(EXTRA_INK_IDENTIFIER));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once detached, presenter results that arrive late find no view attached.
        presenter.detachView();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Nullable
    @Override
    public String getUiLang() {
        return UiUtils.getUiLanguage(this);
    }

    @Override
    public void setInkData(@Nullable Ink item) {
        // An ink that is not found leaves the screen empty.
        contentView.setVisibility(item == null ? View.GONE : View.VISIBLE);
        if (item == null) {
            return;
        }
        setTitle(item.getTitle());
        // Picasso.with returns the singleton the App installed with SPSRequestHandler, so image
        // URLs that handler serves load here as well.
        Picasso.with(this).load(item.getImageUrl()).into(imageView);
        titleView.setText(item.getTitle());
        // The SKU is formatted into the R.string.ink_details_sku text, so that string decides the
        // label around it.
        skuView.setText(getString(R.string.ink_details_sku, item.getSku()));
        textView.setText(item.getText());
        descriptionView.setText(item.getDescription());
        // Each document button shows only when its URL is non-empty. TextUtils.isEmpty treats null
        // and "" alike.
        datasheetButton.setVisibility(TextUtils.isEmpty(item.getDatasheetUrl()) ? View.GONE : View.VISIBLE);
        msdsButton.setVisibility(TextUtils.isEmpty(item.getMsdsUrl()) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.datasheet_button)
    void onDatasheetClick() {
        // Passes the title text as currently displayed, which is whatever setInkData last set.
        presenter.onPdfLinkClick(titleView.getText().toString());
    }

    @OnClick(R.id.msds_button)
    void onMsdsClick() {
        presenter.onMsdsClick();
    }

    @OnClick(R.id.expert_button)
    void onExpertClick() {
        presenter.onExpertClick();
    }

    @Override
    public void goToWebPage(@NonNull String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Hands the package's PDF to a viewer app through the FileProvider; the chooser is titled with
     * the name and copes with no viewer being installed.
     */
    @Override
    public void goToPdfViewer(@NonNull String url, @NonNull String name) {
        // getUriForFile throws IllegalArgumentException for a file outside the paths the provider
        // is configured to share.
        final Uri uri = FileProvider.getUriForFile(this, FILE_PROVIDER_AUTHORITY, new File(url));
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, PDF_MIME_TYPE);
        // Without this flag the receiving viewer could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, name));
    }

    @Override
    public void goToExpert() {
        // The path lists and identifier come from the launching intent, the same values navigate
        // stored.
        final Intent intent = getIntent();
        final ContactFragment fragment = ContactFragment.createForExpertContact();
        fragment.addPreviousPathArgs(intent.getStringArrayListExtra(EXTRA_PATH_CHARACTERISTICS),
                intent.getStringArrayListExtra(EXTRA_PATH_INKS),
                intent.getStringExtra(EXTRA_INK_IDENTIFIER));
        // The form fills the expert container over the details, and the back stack listener set in
        // onCreate decides whether the details stay visible.
        FragmentUtils.commitFragmentWithAnim(getSupportFragmentManager(), R.id.expert_container, fragment, true);
    }

    @Override
    public void showMessage(@NonNull String text) {
        // Presenter messages are shown to the user as a long toast.
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }
}
