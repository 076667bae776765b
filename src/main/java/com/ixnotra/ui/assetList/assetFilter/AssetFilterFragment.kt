/*
 * Lets the user pick an enterprise for the asset list filter from a dialog. When the view is
 * created, the fragment asks AssetFilterViewModel for the enterprise list of the cached user and
 * observes enterpriseLiveData. Each successful result is sorted by customer name into
 * enterpriseList, and a fresh dialog is built around it. Tapping the enterprise field shows that
 * dialog, so nothing opens until a result has arrived. Choosing a different enterprise stores its
 * ID and name in IxnoTraCache and clears the cached site and the site field.
 */
package com.ixnotra.ui.assetList.assetFilter

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Status
import com.ixnotra.ui.adapter.EnterpriseAdapter
import com.ixnotra.ui.adapter.SiteAdapter
import com.ixnotra.ui.home.responseData.DepartmentTable
import com.ixnotra.ui.home.responseData.EnterpriseResult
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.views.TextDropDownView
import javax.inject.Inject

class AssetFilterFragment : BaseFragment<AssetFilterViewModel>(), EnterpriseAdapter.ItemClick {

    var dialog: Dialog? = null
    var siteDialog: Dialog? = null

    var enterpriseAdapter: EnterpriseAdapter? = null
    var enterpriseList: ArrayList<EnterpriseResult> = ArrayList()
    var siteList: ArrayList<DepartmentTable> = ArrayList()

    var siteAdapter:SiteAdapter?=null

    @Inject
    lateinit var cache: IxnoTraCache

    /**
     * Customer ID of the current choice. It stays 0 until one is picked or restored from the
     * cache, and enterpriseItemClickListener compares against it to detect reselection.
     */
    var selectedEnterpriseId = 0



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_asset_filter, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getAppComponent().inject(this)
        initViewModel(AssetFilterViewModel::class.java)

        setClickListener()
        // The fetch starts before the observer is attached. This still works because LiveData
        // keeps the posted value and hands it to an observer that registers later.
        getEnterpriseListing(view)
        observerEnterPriseList()
    }

    private fun setClickListener() {
        view!!.findViewById<TextDropDownView>(R.id.text_assetList_enterprise)
            .setOnClickListener {
                // dialog stays null until the first successful enterprise result, so taps before
                // then do nothing.
                dialog?.show()
            }
    }

    private fun observerEnterPriseList() {
        mViewModel.enterpriseLiveData.observe(viewLifecycleOwner, Observer { it ->
            if (it.status == Status.SUCCESS) {
                enterpriseList.clear()
                // The sorted copy replaces the old contents of the same list instance. A null
                // result leaves the list empty.
                it.data?.result?.sortedBy {
                    it.customerName
                }?.let { sorted -> enterpriseList.addAll(sorted) }

                // A new dialog and adapter are built for each successful result, replacing the
                // previous dialog reference.
                context?.let { it1 ->
                    customEnterPriseDialog(it1)
                }
            } else {
                context?.let { it1 ->
                    handleErrorCode(it1, it.code ?: 0, it.message ?: "", cache)


                }

            }
        })
    }

    private fun getEnterpriseListing(view: View) {
        if (CheckNetworkConnection.isOnline(context)) {
            val userId = cache.getString("userID")
            // A missing userID is sent as 0.
            mViewModel.getEnterpriseListing(userId?.toInt() ?: 0)
        } else {
            CheckNetworkConnection.showNetworkError(view)
        }
    }

    private fun customEnterPriseDialog(context: Context) {
        dialog = Dialog(context, R.style.TransparentDilaog)
        dialog!!.setCancelable(false)
        dialog!!.setContentView(R.layout.custom_dialog_enterprise_listing)

        // The dialog takes 90% of each screen dimension; for example, a screen 1080 px wide gives
        // a dialog 972 px wide.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.90).toInt()
        dialog!!.getWindow()?.setLayout(width, height)

        enterpriseAdapter = EnterpriseAdapter(enterpriseList, this)

        val rvList: RecyclerView = dialog!!.findViewById<View>(R.id.recycle_enterprise) as RecyclerView
        val tvTitle: TextView = dialog!!.findViewById<View>(R.id.text_dialog_title) as TextView
        dialog!!.setCanceledOnTouchOutside(true)

        tvTitle.text = getString(R.string.select_enterprise)
        rvList.adapter = enterpriseAdapter
        rvList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val lottieVIew: LottieAnimationView = dialog!!.findViewById<View>(R.id.animationView) as LottieAnimationView

        // The animation is shown only when the list is empty, as the placeholder when there are no
        // enterprises.
        if (enterpriseList.size== 0)
            lottieVIew.visibility= View.VISIBLE
        else
            lottieVIew.visibility= View.GONE


        // A previously chosen enterprise in the cache is restored into the field and into
        // selectedEnterpriseId, so the earlier choice survives a reload of the list.
        if(!cache.getString("enterpriseID").isNullOrEmpty()){
            view!!.findViewById<TextDropDownView>(R.id.text_assetList_enterprise).setTitleText(cache.getString("enterpriseName"))
            selectedEnterpriseId = cache.getString("enterpriseID")?.toInt() ?: 0
        }



    }
    override fun enterpriseItemClickListener(position: Int) {
        dialog?.dismiss()

        // Picking the enterprise that is already selected only closes the dialog and keeps the
        // cached site.
        if (enterpriseList[position].customerID != selectedEnterpriseId) {

            view!!.findViewById<TextDropDownView>(R.id.text_assetList_enterprise)
                .setTitleText(enterpriseList[position].customerName)
            selectedEnterpriseId = enterpriseList[position].customerID

            cache.setString("enterpriseID", enterpriseList[position].customerID.toString())
            cache.setString("enterpriseName", enterpriseList[position].customerName)


            // A new enterprise invalidates the site choice, so the site list, the cached site ID
            // and name, and the site field are all reset.
            siteList.clear()
            cache.setString("siteID", "")
            cache.setString("siteName", "")
            view!!.findViewById<TextDropDownView>(R.id.text_assetList_site).setTitleText("")
        }
    }
}
