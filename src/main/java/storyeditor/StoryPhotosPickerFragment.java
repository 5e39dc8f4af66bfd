/*
 * Builds its screen in code: a padded column with two drop-down fields, and a Next button below
 * it. The fields only display values observed from the shared view model. Tapping a field opens a
 * picker whose choice is written back to the view model, and the observers then update the text.
 * Next works only while its selected state is set, which happens when a non-empty category is
 * observed; it then replaces this fragment in its container with the pictures step.
 */
package storyeditor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.activity.p_2;
import app.channel.AgeFormatter;
import app.extensions.UiComponentsKt;
import app.firestore.callbacks.LinearLayoutFactory;
import app.prilarex.PrilaRexSearchViewModel;
import app.story.photos.CreationExtrasProvider;
import app.story.photos.StoryImagesFragment;
import app.story.photos.ViewModelFactoryProvider;
import app.story.photos.ViewModelStoreProvider;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import ui.datetime.BaseDialog;
import ui.datetime.IntegerPickerDialog;
import ui.datetime.OptionItem;
import ui3.Screen;

/**
 * The first step of a new story: the category it is written under and the baby it is about, whose
 * age goes with the story. Next goes on to the pictures and the message.
 */
public final class StoryPhotosPickerFragment extends Fragment implements Screen {
    /** The categories a story can be written under, by their names. */
    private static final int[] CATEGORIES = {R.string.feeding, R.string.sleep, R.string.baby_foods, R.string.diaper,
            R.string.bath, R.string.fever, R.string.growth_record, R.string.immunization, R.string.health_checkup, R.string.etc};

    /** Shared with the editor activity and its other fragments. */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PrilaRexSearchViewModel.class),
            new ViewModelStoreProvider(this), new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));
    /**
     * Set in onCreateView and returned by getRoot.
     */
    public View root;
    /**
     * The layouts and the button are assigned in onCreateView and used in onViewCreated, which
     * relies on that call order.
     */
    public TextInputLayout categoryLayout;
    public TextInputLayout babyLayout;
    public Button nextButton;

    /**
     * The Lazy finds or creates the view model on first access. The cast is needed because the
     * field is typed as a raw Lazy.
     */
    public final PrilaRexSearchViewModel getViewModel() {
        return (PrilaRexSearchViewModel) viewModel.getValue();
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Converts dp to whole pixels by truncation, so 12dp at density 2.625 gives 31px. It needs the
     * fragment attached, because requireContext throws otherwise.
     */
    private int dp(int value) {
        return (int) (value * requireContext().getResources().getDisplayMetrics().density);
    }

    private TextInputLayout newSpinner(LayoutInflater inflater, int hint) {
        // Inflated without a parent, so its layout params come from the later addView.
        TextInputLayout layout = (TextInputLayout) inflater.inflate(R.layout.__outlined_spinner, null, false);
        layout.setHint(getString(hint));
        return layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout column = LinearLayoutFactory.create(p_2.C(context, 0), -1, 1);
        column.setPadding(dp(12), dp(16), dp(12), dp(16));
        this.categoryLayout = newSpinner(inflater, R.string.title);
        column.addView(categoryLayout, new LinearLayout.LayoutParams(-1, -2));
        this.babyLayout = newSpinner(inflater, R.string.our_children);
        LinearLayout.LayoutParams babyParams = new LinearLayout.LayoutParams(-1, -2);
        babyParams.topMargin = dp(16);
        column.addView(babyLayout, babyParams);
        // Reuses the save-button styling and then changes the text to Next.
        Button next = UiComponentsKt.createSaveButton(this);
        next.setText(R.string.label_next);
        this.nextButton = next;
        LinearLayout screen = LinearLayoutFactory.create(p_2.C(context, 0), -1, 1);
        // Zero height with weight 1 lets the column take all the space above the button, which
        // stays at the bottom.
        screen.addView(column, new LinearLayout.LayoutParams(-1, 0, 1f));
        screen.addView(next, new LinearLayout.LayoutParams(-1, -2));
        this.root = screen;
        return screen;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PrilaRexSearchViewModel model = getViewModel();
        // The observers are tied to the view lifecycle. They stop when the view is destroyed and
        // receive the latest value again when it is recreated.
        model.category.observe(getViewLifecycleOwner(), category -> {
            setText(categoryLayout, category);
            // Going on needs a category; the selected state doubles as the enabled flag.
            nextButton.setSelected(category != null && !category.isEmpty());
        });
        // An empty baby age, stored by the last picker option, shows as a blank field.
        model.babyAge.observe(getViewLifecycleOwner(), babyAge -> setText(babyLayout, babyAge));
        categoryLayout.getEditText().setOnClickListener(v -> {
            ArrayList<OptionItem> items = new ArrayList<>();
            // Options are built from CATEGORIES in order, so the picked index maps straight back
            // into the same array.
            for (int name : CATEGORIES) {
                items.add(new OptionItem(null, getString(name), null));
            }
            // The view model stores the localized category name, not the resource id.
            pick(R.string.title, items, index -> model.category.setValue(getString(CATEGORIES[index])));
        });
        babyLayout.getEditText().setOnClickListener(v -> {
            // The babies of the account and those shared with it, then a choice for no baby.
            List<Account> accounts = model.accounts.getValue() != null ? model.accounts.getValue() : new ArrayList<>();
            ArrayList<OptionItem> items = new ArrayList<>();
            for (Account account : accounts) {
                items.add(new OptionItem(null, account.getName(), AgeFormatter.formatAgeInMonths$default(AgeFormatter.instance, account, null, false, 6)));
            }
            // This extra last option has index accounts.size().
            items.add(new OptionItem(null, getString(R.string.etc), null));
            // An index below accounts.size() stores that baby's age; the last option stores an
            // empty string. With two babies, for example, index 2 stores "".
            pick(R.string.our_children, items, index -> model.babyAge.setValue(index < accounts.size()
                    ? AgeFormatter.formatAgeInMonths$default(AgeFormatter.instance, accounts.get(index), null, false, 6) : ""));
        });
        nextButton.setOnClickListener(v -> {
            // The button still receives taps while not selected, so the flag is checked here.
            if (!nextButton.isSelected()) {
                return;
            }
            // getId is the id of this fragment's container, so the pictures step takes its place.
            // No back-stack entry is added.
            getParentFragmentManager().beginTransaction().replace(getId(), new StoryImagesFragment()).commit();
        });
    }

    /**
     * Null shows as empty text, and a layout without an EditText is skipped.
     */
    private static void setText(TextInputLayout layout, String text) {
        EditText editText = layout.getEditText();
        if (editText != null) {
            editText.setText(text == null ? "" : text);
        }
    }

    private interface Choice {
        void chosen(int index);
    }

    private void pick(int title, ArrayList<OptionItem> items, Choice choice) {
        IntegerPickerDialog dialog = new IntegerPickerDialog(requireContext());
        dialog.resultCallback = new Function2<BaseDialog.Result, Integer, Unit>() {
            @Override
            public Unit invoke(BaseDialog.Result result, Integer index) {
                // A cancelled dialog or a null index never reaches the choice.
                if (result == BaseDialog.Result.Done && index != null) {
                    choice.chosen(index);
                }
                return Unit.INSTANCE;
            }
        };
        IntegerPickerDialog.setItems(dialog, getString(title), items, null, 0, 12);
    }
}
