/*
 * Drives the premium purchase screen through a fragment-scoped DeveloperViewModel. Tapping the buy
 * button calls setPremiumBilling. When billingFlowEvent fires, the view model's flowParams are
 * handed to billingClient.b together with the host activity. Price updates relabel the button, and
 * view model messages appear as toasts. Restore calls queryPurchaseHistory and then reports
 * success based on the stored premiumBilling flag. Cancel pops the navigation back stack.
 */
package com.sytavex.assistivetouch.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.sytavex.assistivetouch.R
import com.sytavex.assistivetouch.billing.DeveloperViewModel
import com.sytavex.assistivetouch.databinding.FragmentGoPremiumBinding
import com.sytavex.assistivetouch.utils.SharedPreferenceController

class GoPremiumFragment : Fragment() {

    private lateinit var goPremiumBinding : FragmentGoPremiumBinding
    private lateinit var mContext: Context
    private lateinit var sharedPreferenceController: SharedPreferenceController
    companion object{
        fun newIntent(context: Context) : Intent{
            return Intent(context, GoPremiumFragment::class.java)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        goPremiumBinding = FragmentGoPremiumBinding.inflate(layoutInflater)
        mContext = goPremiumBinding.root.context
        sharedPreferenceController = SharedPreferenceController(mContext)
        // Scoping the view model to this fragment means it is kept only while this fragment lives
        // and is not shared with other screens.
        val developerViewModel = ViewModelProvider(this).get(DeveloperViewModel::class.java)
        developerViewModel.message.observe(viewLifecycleOwner){ message ->
            Toast.makeText(mContext,message, Toast.LENGTH_SHORT).show()
        }
        // The event's value is ignored. Only the current flowParams matter, and a null flowParams
        // or billingClient means nothing is launched.
        developerViewModel.billingFlowEvent.observe(viewLifecycleOwner){
            val flowParams = developerViewModel.flowParams
            flowParams?.let {
                developerViewModel.billingClient?.b(requireActivity(),it)
            }
        }
        // The label is the string resource, a space, and then the price, so a price of "$2.99"
        // produces "<label> $2.99".
        developerViewModel.premiumPrice.observe(viewLifecycleOwner){ price ->
            goPremiumBinding.buttonGoPremium.setText(resources.getString(R.string.btnpremium_text) + " "+ price)

        }
        goPremiumBinding.buttonGoPremium.setOnClickListener {
           developerViewModel.setPremiumBilling()
        }

        goPremiumBinding.txtRestore.setOnClickListener {
           developerViewModel.queryPurchaseHistory()
            // The toast reflects whatever premiumBilling holds when this line runs, immediately
            // after queryPurchaseHistory is called.
            if(sharedPreferenceController.premiumBilling){
                Toast.makeText(mContext,resources.getString(R.string.restore_success), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(mContext,resources.getString(R.string.restore_unsuccess), Toast.LENGTH_SHORT).show()
            }
        }

        goPremiumBinding.txtCancel.setOnClickListener {
            findNavController().popBackStack()
        }
        return goPremiumBinding.root
    }
}
