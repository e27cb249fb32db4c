/*
 * Contact form screen where the user enters name, email, phone, country, an optional topic and a
 * comment, and sends them through a send menu item. ContactPresenter drives it. onViewCreated
 * attaches the view, passes on any previous solution-finder path from the arguments and loads
 * content, asking for topics only when the arguments carry the topic flag. The presenter then
 * calls back the show, hide and set methods here. Country choice goes out to CountryActivity and
 * comes back in onActivityResult, and messages go to the host activity when it is a
 * MessageController.
 */
package com.landano.hpsps.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.landano.hpsps.R;
import com.landano.hpsps.model.view.Country;
import com.landano.hpsps.model.view.Topic;
import com.landano.hpsps.presenter.ContactPresenter;
import com.landano.hpsps.ui.activity.CountryActivity;
import com.landano.hpsps.ui.view.ContactView;
import com.landano.hpsps.ui.view.MessageController;
import com.landano.hpsps.utils.CollectionUtils;
import com.landano.hpsps.utils.DeviceUtils;
import com.landano.hpsps.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactFragment extends BaseFragment implements ContactView {

    public static final String TAG_EXPERT_CONTACT = ContactFragment.class.getSimpleName() + ".EXPERT_CONTACT";
    public static final String TAG_CONTACT = ContactFragment.class.getSimpleName() + ".CONTACT";
    /**
     * Request code that onActivityResult matches to take the country picked in CountryActivity.
     */
    public static final int COUNTRIES_REQUEST_CODE = 1;
    /**
     * Argument key for the flag that tells loadContent to include topics; createForContact sets it
     * to true and createForExpertContact to false.
     */
    private static final String ARG_TOPICS = "TOPICS";
    /**
     * Keys for the previous path that addPreviousPathArgs stores and onViewCreated reads back.
     */
    private static final String ARG_PATH_CHARACTERISTICS = "PATH_CHARACTERISTICS";
    private static final String ARG_PATH_INKS = "PATH_INKS";
    private static final String ARG_PATH_SELECTED_INK = "PATH_SELECTED_INK";
    @BindView(R.id.content)
    View contentView;
    @BindView(R.id.first_name)
    EditText firstNameView;
    @BindView(R.id.last_name)
    EditText lastNameView;
    @BindView(R.id.email)
    EditText emailView;
    @BindView(R.id.phone)
    EditText phoneView;
    @BindView(R.id.country)
    TextView countryView;
    @BindView(R.id.topics_header)
    View topicsHeaderView;
    @BindView(R.id.topics)
    RadioGroup topicsRadioGroup;
    @BindView(R.id.comment)
    EditText commentView;
    @BindView(R.id.progress)
    View progressView;
    @BindView(R.id.error)
    View errorView;

    private final ContactPresenter presenter = new ContactPresenter();

    /**
     * Set in onCreateOptionsMenu and null before that, which is why showContent and hideContent
     * check it.
     */
    private MenuItem sendMenuItem;
    /**
     * Starts as EMPTY rather than null, and holds the activity only between onAttach and onDetach,
     * and only when the activity implements the interface.
     */
    private MessageController messageController = MessageController.EMPTY;

    @NonNull
    public static ContactFragment createForExpertContact() {
        return create(false);
    }

    @NonNull
    public static ContactFragment createForContact() {
        return create(true);
    }

    /**
     * Both factories go through here; the flag stored under ARG_TOPICS is false for expert contact
     * and true for plain contact.
     */
    @NonNull
    private static ContactFragment create(boolean withTopics) {
        final ContactFragment fragment = new ContactFragment();
        final Bundle args = new Bundle();
        args.putBoolean(ARG_TOPICS, withTopics);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Lists are converted with CollectionUtils.toArrayList because a Bundle stores string lists
     * only as ArrayList.
     */
    public void addPreviousPathArgs(@Nullable List<String> pathCharacteristics,
                                    @Nullable List<String> pathInks,
                                    @Nullable String pathSelectedInk) {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putStringArrayList(ARG_PATH_CHARACTERISTICS, CollectionUtils.toArrayList(pathCharacteristics));
        args.putStringArrayList(ARG_PATH_INKS, CollectionUtils.toArrayList(pathInks));
        args.putString(ARG_PATH_SELECTED_INK, pathSelectedInk);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_contact, parent, false);
        ButterKnife.bind(this, view);
        // Turns on the options menu so that onCreateOptionsMenu can add the send item.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.send, menu);
        sendMenuItem = menu.findItem(R.id.send);
        // showContent may have run while sendMenuItem was still null, so this catches content that
        // was already visible before the menu existed.
        if (contentView.getVisibility() == View.VISIBLE) {
            sendMenuItem.setVisible(true);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.send) {
            Topic selectedTopic = null;
            // The checked radio button's tag is the Topic set in setTopics; with nothing checked,
            // or with a tag that is not a Topic, selectedTopic stays null.
            final Object tag = UiUtils.getCheckedRadioButtonTag(topicsRadioGroup);
            if (tag != null && tag instanceof Topic) {
                selectedTopic = (Topic) tag;
            }

            // The presenter gets the raw text of each field along with the context, and the
            // keyboard is closed afterwards whatever the presenter does.
            presenter.onSendButtonClicked(
                    UiUtils.getText(firstNameView),
                    UiUtils.getText(lastNameView),
                    UiUtils.getText(emailView),
                    UiUtils.getText(phoneView),
                    selectedTopic,
                    UiUtils.getText(commentView),
                    getContext());

            DeviceUtils.closeKeyboard(commentView);
        } else {
            return super.onOptionsItemSelected(item);
        }
        // Returning true marks the send item as handled; any other item goes to the superclass.
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached before tinting and loading so that the presenter's callbacks can reach this
        // view; onDestroyView detaches it.
        presenter.attachView(this);
        tintButton();

        final Bundle args = getArguments();
        if (args != null) {
            final ArrayList<String> pathCharacteristics = args.getStringArrayList(ARG_PATH_CHARACTERISTICS);
            final ArrayList<String> pathInks = args.getStringArrayList(ARG_PATH_INKS);
            final String pathSelectedInk = args.getString(ARG_PATH_SELECTED_INK);
            // Path values may be null when addPreviousPathArgs was never called, and they are
            // passed on as they are.
            presenter.savePreviousPath(pathCharacteristics, pathInks, pathSelectedInk);
        }

        // Without arguments, topics are not requested.
        presenter.loadContent(args != null && args.getBoolean(ARG_TOPICS));
    }

    /**
     * Called by the android framework when a fragment is displayed to or is moved out of
     * the view, usually while tab navigation.
     *
     * @param isVisibleToUser <code>TRUE</code> in case the view fragment is visible by the user,
     *                        <code>FALSE</code> otherwise
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Coming back into view after a failed load retries loading with the same topic flag; before
        // the view is bound there is nothing to retry.
        if (isVisibleToUser && errorView != null && errorView.getVisibility() == View.VISIBLE) {
            final Bundle args = getArguments();
            presenter.loadContent(args != null && args.getBoolean(ARG_TOPICS));
        }

        if (isVisibleToUser) {
            // track user's entry
            Answers.getInstance().logContentView(new ContentViewEvent()
                    .putContentName("Contact"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detached after the views are torn down, which pairs with the attach in onViewCreated.
        presenter.detachView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that is not a MessageController leaves messages going to EMPTY.
        messageController = context instanceof MessageController
                ? (MessageController) context
                : MessageController.EMPTY;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        messageController = MessageController.EMPTY;
    }

    @OnClick(R.id.country_container)
    void onCountryClick() {
        presenter.onCountriesClick();
    }

    @Override
    public void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void clearEnteredData() {
        firstNameView.setText(null);
        lastNameView.setText(null);
        emailView.setText(null);
        phoneView.setText(null);
        // Resets the country to the required placeholder in the divider colour; setCountry later
        // switches the text to the primary text colour.
        countryView.setText(R.string.contact_required);
        countryView.setTextColor(getResources().getColor(R.color.divider));
        topicsRadioGroup.clearCheck();

        commentView.setText(null);
    }

    @Override
    public void setTopics(List<? extends Topic> topics) {
        // An empty or missing topic list hides both the radio group and its header.
        if (CollectionUtils.isEmpty(topics)) {
            topicsRadioGroup.setVisibility(View.GONE);
            topicsHeaderView.setVisibility(View.GONE);
        } else {
            topicsRadioGroup.setVisibility(View.VISIBLE);
            topicsHeaderView.setVisibility(View.VISIBLE);

            // Each topic becomes a full-width radio button whose tag holds the Topic, which
            // onOptionsItemSelected reads back from the checked button.
            for (Topic topic : topics) {
                final RadioButton button = new AppCompatRadioButton(getContext());
                button.setLayoutParams(new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.MATCH_PARENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT));

                button.setText(topic.getText());
                button.setTag(topic);

                topicsRadioGroup.addView(button);
            }
        }
    }

    @Override
    public void setCountry(@Nullable Country country) {
        // A null country clears the text but still switches it to the primary colour.
        countryView.setText(country == null ? null : country.getName());
        countryView.setTextColor(getResources().getColor(R.color.colorPrimaryText));
    }

    @Override
    public void showCountries(@NonNull List<? extends Country> countries) {
        // The picked country comes back through onActivityResult with COUNTRIES_REQUEST_CODE.
        CountryActivity.navigate(this, COUNTRIES_REQUEST_CODE, countries);
    }

    @Override
    public void showSuccessMessage() {
        showMessage(getString(R.string.contact_success));
    }

    @Override
    public void showMessage(@NonNull String message) {
        messageController.showMessage(message);
    }

    @Override
    public void showError() {
        // setUserVisibleHint treats this view being visible as the signal to retry loading.
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        contentView.setVisibility(View.VISIBLE);
        if (sendMenuItem != null) {
            sendMenuItem.setVisible(true);
        }
    }

    @Override
    public void hideContent() {
        contentView.setVisibility(View.GONE);
        if (sendMenuItem != null) {
            sendMenuItem.setVisible(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case COUNTRIES_REQUEST_CODE:
                // A cancelled pick or a null result leaves the current country unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    final Country resultCountry = CountryActivity.getResult(data);
                    if (resultCountry != null) {
                        presenter.onCountrySelected(resultCountry);
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Tints the arrow at the end of the country row with the divider colour; wrapping the drawable
     * first lets DrawableCompat tint it on older platform versions.
     */
    private void tintButton() {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, getResources().getColor(R.color.divider));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        countryView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }
}
