/*
 * Flips the tapped row's checked flag and the saved flag of each following entry until the next
 * summary row or the end of the list, then refreshes the owner and may scroll to the group.
 */
package com.aldavex.myake.adapter;

import android.view.View;

import com.aldavex.myake.entity.TreatmentEntry;

final class ExpandToggleListener implements View.OnClickListener {
	final ProjectTreatmentAdapter owner;
	private final TreatmentEntry entry;
	private final int position;

	ExpandToggleListener(ProjectTreatmentAdapter owner, TreatmentEntry entry, int position) {
		this.owner = owner;
		this.entry = entry;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		entry.checked = !entry.checked;
		int changeIndex = position;
		int titleIndex = position;
		// A summary row right after the tapped one leaves nothing to toggle, so only the redraw
		// runs.
		if (owner.hasNextItem(position)) {
			if (owner.items.get(position + 1).summary) {
				owner.notifyDataSetChanged();
				return;
			}
			changeIndex++;
		}
		int nextIndex = changeIndex;
		// Toggle every entry up to the next summary row
		while (true) {
			if (nextIndex >= owner.items.size()) {
				changeIndex = titleIndex;
				break;
			}
			TreatmentEntry ent = owner.items.get(nextIndex);
			if (ent.summary) {
				break;
			}
			ent.saved = !ent.saved;
			nextIndex++;
			titleIndex = changeIndex;
		}
		owner.notifyDataSetChanged();
		// changeIndex ends on the row after the tapped one, or on the tapped row if the list ends
		// before any entry is toggled.
		if (ProjectTreatmentAdapter.isInLastProject(owner, position)) {
			owner.listView.setSelection(changeIndex);
		}
	}
}
