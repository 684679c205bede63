/*
 * Shows the user's stored balance and its value in rupees, dollars and euros, above a two-tab
 * pager with the withdraw form and the withdraw history. PrefManager is the shared state.
 * initViews draws from it at once, then three asynchronous requests each write values back into it
 * and call refreshTotals, which redraws every amount from the stored strings. Replies can arrive
 * in any order, and each redraw uses the newest values stored so far. initViews also registers the
 * instance in the application object, so another screen can start the same requests again.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.free.bitcoin.miner.btc.R;
import com.google.android.gms.ads.AdRequest;
import com.free.bitcoin.miner.btc.main.MainActivity;
import com.free.bitcoin.miner.btc.main.MyApplication;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletFragment extends Fragment {

    /**
     * Set in onCreateView; every view access below goes through it, so these methods need the view
     * to exist first.
     */
    WalletBinding binding;
    private PrefManager preferences;
    private WalletPagerAdapter pagerAdapter;

    public WalletFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet, container, false);

        preferences = new PrefManager(getActivity());

        // Changes the soft input mode of the host activity's window, so the pan behaviour also
        // applies to other screens in that activity.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        initViews();

        return binding.getRoot();
    }

    /**
     * When the fragment becomes visible, redraws the balance after 200 ms. The runnable reads
     * preferences only when it runs, so it shows whatever the last fetchBalance reply stored.
     * Becoming hidden does nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.balanceText.setText(preferences.getString(AppConstants.userBalanceKey));
                }
            }, 200);
        }
    }

    /**
     * Runs once per created view. Drawing the stored totals comes before the three requests start,
     * so the screen shows the last saved values until the replies land.
     */
    private void initViews() {

        // After a successful withdrawal, WithdrawFragment calls the three fetch methods through
        // this reference; the most recently created view overwrites it.
        MyApplication.getInstance().walletFragment = WalletFragment.this;

        // The banner is hidden only when the stored string is exactly YES; any other value leaves
        // it visible.
        if (preferences.getString("appInstalled").equals("YES")) {
            binding.bannerImage.setVisibility(View.GONE);
        }

        // The pager gets its adapter first: refreshTotals links the tabs to it.
        setupViewPager(binding.walletPager);

        refreshTotals();

        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);

        fetchBalance();
        fetchInrPrice();
        fetchUsdEurPrices();

        // Both buttons replace the host's main container instead of switching pager tabs, and they
        // add a back stack entry so the back key returns here. The cast requires the host activity
        // to be MainActivity.
        binding.withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().getSupportFragmentManager().beginTransaction().replace(((MainActivity) getActivity()).binding.fragmentContainer.getId(), new WithdrawFragment()).addToBackStack("WalletFragment").commit();
            }
        });

        binding.historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().getSupportFragmentManager().beginTransaction().replace(((MainActivity) getActivity()).binding.fragmentContainer.getId(), new WithdrawHistoryFragment()).addToBackStack("HistoryFragment").commit();
            }
        });

        binding.bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPlayStore("com.bitcoin.miner.earn.free.btc");
            }
        });
    }

    /**
     * Tries the store app through a market URI first. If no activity handles it, startActivity
     * throws ActivityNotFoundException and the same package opens through the web listing instead.
     */
    private void openPlayStore(String packageName) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Recomputes each fiat total as balance times rate and relinks the tabs. Commas are stripped
     * before parsing: a balance of 0.002 with a rate stored as 1,200,000.50 gives 2400.001, which
     * the #.## pattern prints as 2400. It runs after every successful fetch, so it can run several
     * times per view.
     */
    private void refreshTotals() {

        DecimalFormat df = new DecimalFormat("#.##");

        // A rate not yet fetched is stored as 0.0, so parseDouble gets a number and that total
        // shows 0 until its price reply arrives.
        if (preferences.getString(AppConstants.btcRupeeKey).length() == 0)
            preferences.setString(AppConstants.btcRupeeKey, "0.0");
        if (preferences.getString(AppConstants.btcDollarKey).length() == 0)
            preferences.setString(AppConstants.btcDollarKey, "0.0");
        if (preferences.getString(AppConstants.btcEuroKey).length() == 0)
            preferences.setString(AppConstants.btcEuroKey, "0.0");


        double totalRupee = Double.parseDouble(preferences.getString(AppConstants.userBalanceKey).replace(",", "")) * Double.parseDouble(preferences.getString(AppConstants.btcRupeeKey).replace(",", ""));
        double totalDollar = Double.parseDouble(preferences.getString(AppConstants.userBalanceKey).replace(",", "")) * Double.parseDouble(preferences.getString(AppConstants.btcDollarKey).replace(",", ""));
        double totalEuro = Double.parseDouble(preferences.getString(AppConstants.userBalanceKey).replace(",", "")) * Double.parseDouble(preferences.getString(AppConstants.btcEuroKey).replace(",", ""));

        binding.balanceText.setText(preferences.getString(AppConstants.userBalanceKey));
        binding.rupeeText.setText(df.format(totalRupee));
        binding.dollarText.setText(df.format(totalDollar));
        binding.euroText.setText(df.format(totalEuro));

        // Each call links the pager anew, so the listeners of the previous call go first.
        binding.walletPager.clearOnPageChangeListeners();
        binding.walletTabs.setupWithViewPager(binding.walletPager);
        binding.walletPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.walletTabs));

        binding.walletPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 1 is the history tab because setupViewPager adds it second; the cast
                // depends on that order. The history reloads each time the tab is selected.
                if (position == 1) {
                    ((WithdrawHistoryFragment) pagerAdapter.fragments.get(position)).loadWithdrawHistory();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The adapter uses the child fragment manager, so the tab fragments belong to this fragment
     * rather than to the activity.
     */
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new WalletPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(new WithdrawFragment(), "WITHDRAW");
        pagerAdapter.addFragment(new WithdrawHistoryFragment(), "HISTORY");
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Keeps fragments and titles as parallel lists, where index i of one matches index i of the
     * other. addFragment is the only way to add, so both lists stay the same length. fragments is
     * public so onPageSelected can reach a page directly.
     */
    public class WalletPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public WalletPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Stores the USD and EUR rate strings from the bpi object exactly as received, commas
     * included, and then redraws. A missing key makes getJSONObject throw. If USD is stored and
     * EUR then fails, the dollar rate is kept but no redraw runs. Exceptions and network failures
     * are only printed.
     */
    public void fetchUsdEurPrices() {
        try {
            Call<ResponseBody> call = ApiClient.createCoindeskApi().getCurrentPriceUS(AppConstants.getEndpoint(getActivity(), AppConstants.encryptedBlob8));
            call.enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // string() consumes the body. A null body on an error reply throws here
                        // and is caught below.
                        String data = response.body().string();
                        if (data != null && data.length() > 0) {
                            JSONObject json = new JSONObject(data);
                            json = json.getJSONObject("bpi");

                            if (json != null && json.length() > 0) {
                                preferences.setString(AppConstants.btcDollarKey, json.getJSONObject("USD").getString("rate"));
                                preferences.setString(AppConstants.btcEuroKey, json.getJSONObject("EUR").getString("rate"));
                                refreshTotals();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as fetchUsdEurPrices, for the INR rate in bpi only; this call takes no endpoint
     * argument.
     */
    public void fetchInrPrice() {
        try {
            Call<ResponseBody> call = ApiClient.createCoindeskApi().getCurrentPriceIN();
            call.enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String data = response.body().string();
                        if (data != null && data.length() > 0) {
                            JSONObject json = new JSONObject(data);

                            json = json.getJSONObject("bpi");

                            if (json != null && json.length() > 0) {
                                preferences.setString(AppConstants.btcRupeeKey, json.getJSONObject("INR").getString("rate"));
                                refreshTotals();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the stored user id and saves the whole reply body as the balance without parsing JSON,
     * so refreshTotals reads that text directly as a number. An empty body leaves the stored
     * balance unchanged.
     */
    public void fetchBalance() {
        try {
            Call<ResponseBody> call = ApiClient.getService(getActivity()).getBalance(AppConstants.getEndpoint(getActivity(), AppConstants.encryptedBlob6), preferences.getString(AppConstants.userIdKey));
            call.enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String data = response.body().string();
                        if (data != null && data.length() > 0) {
                            preferences.setString(AppConstants.userBalanceKey, data);
                            refreshTotals();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
