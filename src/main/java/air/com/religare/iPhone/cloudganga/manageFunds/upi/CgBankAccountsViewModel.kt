/*
 * Loads a client's bank accounts from the trading-account repository, either as one list or split
 * into "RBL" and "RCL" lists, and publishes the UPI bank list through LiveData. Each list field
 * stays at its empty default until its matching setter runs, so callers should run the setter
 * before reading the field.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.upi

import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccBankInfoEntity
import air.com.religare.iPhone.cloudganga.room.entities.UPIBankEntity
import air.com.religare.iPhone.cloudganga.room.repositories.CgTradingAccPersonalRepository
import air.com.religare.iPhone.cloudganga.room.repositories.UPIBankInfoRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class CgBankAccountsViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Nullable, unlike the typed lists, but starts empty; setBankAccountList keeps the previous
     * value when no personal entity is found.
     */
    var bankAccountList: List<CgTradingAccBankInfoEntity>? = ArrayList()
    var rblBankAccountList: List<CgTradingAccBankInfoEntity> = ArrayList()
    var rclBankAccountList: List<CgTradingAccBankInfoEntity> = ArrayList()
    var cgtradingAccountPersonalRepository: CgTradingAccPersonalRepository
    var upiBankInfoRepository : UPIBankInfoRepository
    var upiBankAccountLD : MutableLiveData<List<UPIBankEntity>>
    init {
        cgtradingAccountPersonalRepository = CgTradingAccPersonalRepository(application)
        upiBankInfoRepository = UPIBankInfoRepository(application)
        upiBankAccountLD = MutableLiveData()
    }

    fun setBankAccountList() {
        val personalEntityWithDetail = cgtradingAccountPersonalRepository.personalEntityWithDetail
        if (personalEntityWithDetail != null) bankAccountList =
            personalEntityWithDetail.cgTradingAccBankInfoEntityList
    }

    /**
     * Any other string, including lowercase "rbl", returns the RCL list.
     */
    fun getAccountsListByType(accountType: String): List<CgTradingAccBankInfoEntity> {
        return if (accountType == "RBL") rblBankAccountList else rclBankAccountList
    }

    fun setBankAccountListByType() {
        rblBankAccountList = cgtradingAccountPersonalRepository.getBankInfoEntitiesByAccountType("RBL")
        rclBankAccountList = cgtradingAccountPersonalRepository.getBankInfoEntitiesByAccountType("RCL")
    }

    /**
     * Uses setValue, so this must run on the main thread; a null bank list leaves observers with
     * their previous value.
     */
    fun setUPIBankAccountList() {
        val bankList = upiBankInfoRepository.allBankList
        if (bankList != null) upiBankAccountLD.value = bankList
    }
}
