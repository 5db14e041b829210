/*
 * Operation result that adds a name and a code string to the inherited success and error fields.
 */
package unnamed;

public class NameCodeResult extends OperationResult
{

    public NameCodeResult()
    {
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    private String name;
    private String code;
}
