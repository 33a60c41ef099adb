/*
 * Holds one settlement entry as six strings, filled either all at once through the full
 * constructor or one by one through setters, and read back through plain getters.
 */
package air.com.religare.iPhone.database;

/**
 * It carries no ORMLite annotations, so unlike ScriptMasterEntity it is not mapped to a table
 * here.
 */
public class SettlementEntity
{

    /**
     * The fields have package access, so other classes in this package can read or write them
     * without the accessors.
     */
    String rowNum;

    String exChCode;

    String groupName;

    String groupCode;

    String vAllan;

    String contractNo;

    public SettlementEntity()
    {
    }

    /**
     * Arguments are stored exactly as given, with no checks; any of them may be null.
     */
    public SettlementEntity(String rowNum, String exChCode, String groupName, String groupCode, String vAllan, String contractNo)
    {
        this.rowNum = rowNum;
        this.exChCode = exChCode;
        this.groupName = groupName;
        this.groupCode = groupCode;
        this.vAllan = vAllan;
        this.contractNo = contractNo;
    }

    public String getContractNo()
    {
        return contractNo;
    }

    public String getExChCode()
    {
        return exChCode;
    }

    public String getGroupCode()
    {
        return groupCode;
    }

    public String getGroupName()
    {
        return groupName;
    }

    public String getRowNum()
    {
        return rowNum;
    }

    public String getvAllan()
    {
        return vAllan;
    }

    public void setContractNo(String contractNo)
    {
        this.contractNo = contractNo;
    }

    public void setExChCode(String exChCode)
    {
        this.exChCode = exChCode;
    }

    public void setGroupCode(String groupCode)
    {
        this.groupCode = groupCode;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public void setRowNum(String rowNum)
    {
        this.rowNum = rowNum;
    }

    public void setvAllan(String vAllan)
    {
        this.vAllan = vAllan;
    }
}
