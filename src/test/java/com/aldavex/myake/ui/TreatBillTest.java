/*
 * Drives the settlement screens end to end through Robolectric against the server that
 * TreatTesting.doctor starts: the bill list's two pager tabs, one program's bill detail and one
 * bill's breakdown. setUp makes a doctor, a program and one case of 300, so each test starts with
 * a single bill in the to-do tab. The static helpers refresh a tab by hand, count its rows and
 * build a bill row, and program() walks from the to-do tab into the program's detail screen. Every
 * wait goes through TreatTesting.waitFor, because replies arrive off the main thread.
 */
package com.aldavex.myake.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.fragment.TreatmentBillListFragment;
import com.aldavex.stub.Store;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Bills to settle (CountManageAct) → a program's bills (JieSuanDetailAct) → one bill. */
@RunWith(RobolectricTestRunner.class)
public class TreatBillTest {
	TreatTesting t;
	String tpid;

	@Before
	public void setUp() throws Exception {
		t = TreatTesting.doctor();
		tpid = t.program();
		// Its fee of 300 is the base for the amounts checked later: a paid total of 300.00 and a
		// dentist reward of 150.00, half of it.
		t.post("/app/treatment/addCase", "tpid", tpid, "cal_money", "300", "tooth_bitmap", "11");
	}

	/**
	 * Gets the fragment behind pager page i from the pager's adapter; the tests use page 0 as the
	 * to-do list and page 1 as the list of all bills.
	 */
	static TreatmentBillListFragment tab(CountManageAct a, int i) {
		ViewPager pager = (ViewPager) a.findViewById(R.id.viewPager);
		return (TreatmentBillListFragment) pager.getAdapter().instantiateItem(pager, i);
	}

	/** The tab's list after a pull to refresh (the library's setRefreshing does not call onRefresh). */
	static ListView page(CountManageAct a, int i) {
		tab(a, i).onRefresh(null);
		return ((PullToRefreshListView) tab(a, i).getView().findViewById(R.id.pulllist)).getRefreshableView();
	}

	/**
	 * Counts only the wrapped adapter's items, so header or footer views that the pull-to-refresh
	 * list adds are left out.
	 */
	static int rows(ListView l) {
		return ((HeaderViewListAdapter) l.getAdapter()).getWrappedAdapter().getCount();
	}

	/**
	 * Waits for the single to-do bill, clicks it, checks that the intent carries this program's
	 * tpid, and returns the detail screen once it holds one settlement and its case tab shows a
	 * count of 1.
	 */
	JieSuanDetailAct program(CountManageAct bills) throws Exception {
		final ListView todo = page(bills, 0);
		TreatTesting.waitFor(() -> rows(todo) == 1);
		todo.performItemClick(null, 1, 0);
		Intent it = TreatTesting.next(bills);
		assertEquals(tpid, it.getStringExtra("program_id"));
		final JieSuanDetailAct d = Robolectric.buildActivity(JieSuanDetailAct.class, it).setup().get();
		TreatTesting.waitFor(() -> d.billAdapter.settlements.size() == 1 && "治疗子项 (1)".equals(d.caseTab.getText()));
		return d;
	}

	static View row(JieSuanDetailAct d) {
		// getCount runs first, as a list would call it before getView; the row is then built
		// fresh, with no recycled view and no parent.
		d.billAdapter.getCount();
		return d.billAdapter.getView(0, null, null);
	}

	@Test
	public void settleABillAndSeeItMoveToTheSettledList() throws Exception {
		final CountManageAct bills = Robolectric.buildActivity(CountManageAct.class).setup().get();
		final JieSuanDetailAct d = program(bills);
		assertEquals("待确认", ((TextView) row(d).findViewById(R.id.tv_item_jiesuan_statu)).getText().toString());
		row(d).findViewById(R.id.tv_item_jiesuan_confirm).performClick();
		TreatTesting.confirm();
		TreatTesting.waitFor(() -> "CONFIRMED".equals(d.billAdapter.settlements.get(0).tbStatus));
		assertEquals("已结算", ((TextView) row(d).findViewById(R.id.tv_item_jiesuan_statu)).getText().toString());
		assertEquals("300.00", d.paidMoneyText.getText().toString());
		assertEquals("150.00", d.rewardText.getText().toString());

		// After settling, a new refresh of both tabs must drop the bill from the to-do tab and
		// keep it in the all-bills tab.
		final ListView todo = page(bills, 0), all = page(bills, 1);
		TreatTesting.waitFor(() -> rows(todo) == 0 && rows(all) == 1);

		// On a settled row, the same confirm button opens the bill's breakdown screen.
		row(d).findViewById(R.id.tv_item_jiesuan_confirm).performClick();
		final JieSuanMintXi m = Robolectric.buildActivity(JieSuanMintXi.class, TreatTesting.next(d)).setup().get();
		TreatTesting.waitFor(() -> "150.00".equals(m.dentistProfitText.getText().toString()));
		assertEquals("=300.00", m.profitText.getText().toString());
		assertEquals("(项目利润x50%)", m.dentistPercentText.getText().toString());
	}

	@Test
	public void casesThatArriveAfterTheCaseTabOpensAreListed() throws Exception {
		t.post("/app/treatment/addCase", "tpid", tpid, "cal_money", "200", "tooth_bitmap", "12");
		final CountManageAct bills = Robolectric.buildActivity(CountManageAct.class).setup().get();
		final ListView todo = page(bills, 0);
		TreatTesting.waitFor(() -> rows(todo) == 2);
		todo.performItemClick(null, 1, 0);
		final JieSuanDetailAct d;
		// the stand-in answers only once the tab is open, as on a slow network
		synchronized (Store.lock()) {
			d = Robolectric.buildActivity(JieSuanDetailAct.class, TreatTesting.next(bills)).setup().get();
			d.caseTab.performClick();
		}
		TreatTesting.waitFor(() -> "治疗子项 (2)".equals(d.caseTab.getText().toString()));
		assertEquals(3, ((ListView) d.findViewById(R.id.settle_list)).getCount());
	}

	@Test
	public void aRejectedBillIsNotPaidAndCannotBeSettledLater() throws Exception {
		final JieSuanDetailAct d = program(Robolectric.buildActivity(CountManageAct.class).setup().get());
		row(d).findViewById(R.id.tv_item_jiesuan_reject).performClick();
		TreatTesting.confirm();
		TreatTesting.waitFor(() -> "REJECTED".equals(d.billAdapter.settlements.get(0).tbStatus));
		assertEquals(View.GONE, row(d).findViewById(R.id.tv_item_jiesuan_reject).getVisibility());
		assertEquals("0.00", d.paidMoneyText.getText().toString());
		String tb = d.billAdapter.settlements.get(0).tbId;
		// The server refuses to confirm a rejected bill afterwards: the reply's res is 0.
		assertEquals(0, t.post("/app/TreatmentBill/updateStatus", "tb_id", tb, "status", "CONFIRMED").getInt("res"));
	}

	@Test
	public void theAllBillsTabListsAgainAfterTheScreenIsRecreated() throws Exception {
		// recreate() destroys and rebuilds the activity, so the pager tabs are set up a second
		// time before the refresh.
		final CountManageAct bills = Robolectric.buildActivity(CountManageAct.class).setup().recreate().get();
		final ListView all = page(bills, 1);
		TreatTesting.waitFor(() -> rows(all) == 1);
	}
}
