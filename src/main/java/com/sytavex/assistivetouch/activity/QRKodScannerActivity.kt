package com.sytavex.assistivetouch.activity

import android.app.SearchManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.zxing.Result
import com.sytavex.assistivetouch.databinding.ActivityQRKodScannerBinding
import com.sytavex.assistivetouch.databinding.LayoutBottomsheetQrcodeBinding
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * Scans codes with the camera (permission is asked before this opens). A result shows in a bottom
 * sheet: search opens it, cancel scans again.
 */
class QRKodScannerActivity : AppCompatActivity(), ZXingScannerView.ResultHandler {

    private lateinit var qrKodScannerBinding: ActivityQRKodScannerBinding
    private lateinit var bottomSheetBinding: LayoutBottomsheetQrcodeBinding
    private lateinit var bottomSheetDialog: BottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        qrKodScannerBinding = ActivityQRKodScannerBinding.inflate(layoutInflater)
        setContentView(qrKodScannerBinding.root)

        bottomSheetBinding = LayoutBottomsheetQrcodeBinding.inflate(layoutInflater)
        bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(bottomSheetBinding.root)
        // However the sheet closes, scanning goes on.
        bottomSheetDialog.setOnDismissListener {
            qrKodScannerBinding.scannerView.resumeCameraPreview(this)
        }

        bottomSheetBinding.btnSearch.setOnClickListener {
            search(bottomSheetBinding.txtResult.text.toString())
        }
        bottomSheetBinding.btnCancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        qrKodScannerBinding.txtCancel.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        qrKodScannerBinding.scannerView.setResultHandler(this)
        qrKodScannerBinding.scannerView.startCamera()
    }

    override fun onPause() {
        super.onPause()
        qrKodScannerBinding.scannerView.stopCamera()
    }

    override fun handleResult(rawResult: Result?) {
        bottomSheetBinding.txtResult.text = rawResult?.text
        bottomSheetDialog.show()
    }

    // A URL opens directly, any other text is searched on the web.
    private fun search(text: String) {
        val intent = if (URLUtil.isValidUrl(text)) {
            Intent(Intent.ACTION_VIEW, Uri.parse(text))
        } else {
            Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, text)
        }
        startActivity(intent)
    }
}
