/*
 * Holds dom4j rules and finds the one that matches a node. Rules are checked from the end of the
 * sorted order, so among the matches the one that sorts last under Rule's natural ordering wins.
 * The sorted array is cached, and every add or remove drops the cache.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

import org.dom4j.Node;
import org.dom4j.rule.Rule;

public class RuleSet {
    private java.util.ArrayList rules;
    private Rule _sortedRules[];

    public RuleSet() {
        rules = new ArrayList();
    }


    public String toString() {
        return super.toString() + " [RuleSet: " + rules + " ]";
    }

    public Rule findRule(Node node) {
        Rule sortedRules[] = getSortedRules();
        // Walking down from the highest-sorted rule makes it take precedence; no match returns
        // null.
        for (int i = sortedRules.length - 1; i >= 0; i--) {
            Rule rule = sortedRules[i];
            if (rule.matches(node))
                return rule;
        }

        return null;
    }

    public void addRule(Rule rule) {
        rules.add(rule);
        _sortedRules = null;
    }

    public void removeRule(Rule rule) {
        rules.remove(rule);
        _sortedRules = null;
    }

    public void addRules(RuleSet ruleSet) {
        rules.addAll(ruleSet.rules);
        _sortedRules = null;
    }

    protected Rule[] getSortedRules() {
        if (_sortedRules == null) {
            // Sorts the backing list in place with Rule's compareTo and copies it into the cached
            // array, which is rebuilt only after a change has set it to null.
            Collections.sort(rules);
            _sortedRules = new Rule[rules.size()];
            rules.toArray(_sortedRules);
        }

        return _sortedRules;
    }
}
