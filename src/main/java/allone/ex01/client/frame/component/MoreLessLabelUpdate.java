/*
 * Sets the owning spinner's comparison label to "<" when isLessThan is true and to ">" otherwise.
 */
package allone.ex01.client.frame.component;

class MoreLessLabelUpdate implements Runnable
{

    @Override
    public void run()
    {
        owner.moreLessLabel
                .setText(owner.isLessThan() ? "<"
                        : ">");
    }

    MoreLessLabelUpdate(ValueRangeSpinner valueRangeSpinner)
    {
        owner = valueRangeSpinner;
    }

    final ValueRangeSpinner owner;
}
