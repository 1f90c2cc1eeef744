package com.drasavio.ui.groupBuy;

import static com.drasavio.TestSupport.rows;
import static com.drasavio.TestSupport.waitFor;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drasavio.R;
import com.drasavio.TestSupport;

import org.junit.Before;

/** The group-buy home page opened by its route and located at 朝阳区, with the first tab's four goods shown. */
abstract class GroupBuyPage {
    FragmentActivity page;

    @Before
    public void openPage() {
        page = (FragmentActivity) TestSupport.openGroupBuyHome();
        waitFor(() -> rows(list()) == 4);
    }

    private Fragment shownTab() {
        // Tabs are child fragments of the activity's first fragment. Several can be attached at
        // once, so the shown one is the first resumed one that has a view.
        for (Fragment f : page.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f.isResumed() && f.getView() != null) return f;
        }
        return null;
    }

    RecyclerView list() {
        // While no tab is shown this gives an empty list instead of null, so polling conditions
        // read zero rows.
        return shownTab() == null ? new RecyclerView(page) : shownTab().getView().findViewById(R.id.recycler_commodity);
    }

    ViewGroup pageState() {
        return shownTab().getView().findViewById(R.id.pageLoading);
    }

    /** The shop names of the shown tab's rows, one a line. */
    String shops() {
        StringBuilder sb = new StringBuilder();
        RecyclerView list = list();
        // The result is dropped. The call is made only for its effect on the list before its
        // children are read.
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            sb.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_shop_name)).getText()).append('\n');
        }
        return sb.toString();
    }
}
