/*
 * Shows an AlertDialog for editing a distance: a number field plus unit radio buttons, filled in
 * from a Distance passed through the arguments bundle. The Launch view event creates the dialog,
 * stores the Distance under ARG_DISTANCE, shows it under the tag EDIT_DISTANCE_DIALOG and then
 * attaches its listener. findDialog looks the dialog up again by that same tag. The OK button
 * hands this dialog, the starting Distance and both input views to DistanceConfirmListener, while
 * Cancel only closes.
 */
package com.torvoro.android.ui.settings.gps;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torvoro.android.R;
import com.torvoro.model.definition.Distance;
import com.rallemex.teanity.viewevent.base.FragmentExecutor;
import com.rallemex.teanity.viewevent.base.ViewEvent;

import timber.log.Timber;

public class EditDistanceDialog extends DialogFragment {

	/**
	 * Bundle key shared by Launch.invoke, which writes the Distance, and onCreateDialog, which
	 * reads it.
	 */
	private static final String ARG_DISTANCE = "ARG_DISTANCE";

	/**
	 * Returns null when no fragment has the tag or when the fragment under it is another class.
	 * The tag must match the one in Launch.invoke, and requireActivity throws if the fragment is
	 * detached.
	 */
	public static EditDistanceDialog findDialog(Fragment fragment) {
		FragmentManager fm = fragment.requireActivity().getSupportFragmentManager();
		Fragment f = fm.findFragmentByTag("EDIT_DISTANCE_DIALOG");
		if (f instanceof EditDistanceDialog) {
			return (EditDistanceDialog) f;
		}
		return null;
	}

	/**
	 * Not saved in the arguments bundle, so it is set only by Launch after show and is null in an
	 * instance the system recreates.
	 */
	public EditDistanceDialogListener distanceListener;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		// requireArguments throws when no bundle was set, so the dialog needs the arguments that
		// Launch provides; a missing Distance falls back to 300 meters.
		Distance distance = requireArguments().getParcelable(ARG_DISTANCE);
        if (distance == null) {
            distance = new Distance(300, Distance.DistanceUnit.METER);
        }

		FragmentActivity activity = requireActivity();
		@SuppressLint("InflateParams")
		View view = LayoutInflater.from(activity)
				.inflate(R.layout.dialog_edit_distance, null);
		EditText distanceEdit = view.findViewById(R.id.distance);
		RadioGroup group = view.findViewById(R.id.units_selector);
		distanceEdit.append(String.valueOf(distance.getValue()));

		// unit ordinals: meters, kilometers, miles, feet
		final int checkedButton;
		// Relies on the declaration order of Distance.DistanceUnit: reordering the enum changes
		// which button is checked, and a fifth unit reaches the throwing default.
		switch (distance.getUnit().ordinal()) {
		case 0: checkedButton = R.id.units_meters; break;
		case 1: checkedButton = R.id.units_kilometers; break;
		case 2: checkedButton = R.id.units_miles; break;
		case 3: checkedButton = R.id.units_feet; break;
		default: throw new IllegalArgumentException();
		}
		// Checking by id selects that button and clears any other in the group.
		group.check(checkedButton);

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setView(view);

		// Passes the views themselves rather than their current text or selection, together with
		// the starting distance.
		builder.setPositiveButton(R.string.button_ok, new DistanceConfirmListener(this, distance, distanceEdit, group));
		// A null listener leaves Cancel with the default behaviour of dismissing the dialog.
		builder.setNegativeButton(R.string.button_cancel, null);

		return builder.create();
	}

	@FunctionalInterface
	public interface EditDistanceDialogListener {
		void onDistanceSelected(Distance distance);
	}

	/**
	 * A view event that opens the dialog from a fragment; onError only logs the throwable through
	 * Timber.
	 */
	public static final class Launch extends ViewEvent implements FragmentExecutor {
		public final Distance distance;
		public final EditDistanceDialogListener listener;

		public Launch(Distance distance, EditDistanceDialogListener listener) {
			this.distance = distance;
			this.listener = listener;
		}

		@Override
		public void onError(Throwable throwable) {
			Timber.e(throwable);
		}

		@Override
		public void invoke(Fragment fragment) {
			EditDistanceDialog dialog = new EditDistanceDialog();
			Bundle args = new Bundle();
			args.putParcelable(ARG_DISTANCE, distance);
			dialog.setArguments(args);
			FragmentActivity activity = fragment.requireActivity();
			// DialogFragment.show commits without running the transaction at once, so the listener
			// set on the next line is in place before the dialog is built.
			dialog.show(activity.getSupportFragmentManager(), "EDIT_DISTANCE_DIALOG");
			dialog.distanceListener = listener;
		}

	}

}
