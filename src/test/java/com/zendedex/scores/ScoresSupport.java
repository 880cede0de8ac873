package com.zendedex.scores;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zendedex.AppRun;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.app.LoginUtility;
import com.zendedex.fragments.FragmentTab2;

/** Steps the score tests share: logging in through the app, the score tab, reading list rows. */
final class ScoresSupport {

    private ScoresSupport() {
    }

    /** A stand-in account, logged in through the app's login screen. */
    static void loggedIn(AppRun app, String phone, String nickname) throws Exception {
        app.logInOnScreen(phone, "abc12345", nickname);
        assertTrue(LoginUtility.isLogin());
    }

    /** MainActivity, open on its default tab (scores). */
    static MainActivity main() throws Exception {
        MainActivity main = AppRun.open(AppRun.intentFor("MainActivity", null));
        AppRun.run(500);
        return main;
    }

    static FragmentTab2 scoreTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentTab2) {
                return (FragmentTab2) f;
            }
        }
        throw new AssertionError("no score tab");
    }

    /** The list of one page of the score tab (0 live, 1 results, 2 fixtures, 3 followed). */
    static RecyclerView list(MainActivity main, int page) {
        return scoreTab(main).mScorePagerAdapter.getFragments().get(page).getView().findViewById(R.id.recycler_list);
    }

    /** Waits until the list has rows; true when it does. */
    static boolean shows(RecyclerView list) throws InterruptedException {
        return AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    /** "home - guest" of each row, each bound by the list's adapter as the screen binds it. */
    @SuppressWarnings("unchecked")
    static String rows(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View row = row(list, i);
            s.append(text(row, R.id.tv_home_team)).append(" - ").append(text(row, R.id.tv_guest_team)).append('\n');
        }
        return s.toString();
    }

    /** Row i of the list, bound by its adapter. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
