/*
 * Declares lookups over a metamodel's class hierarchy, where each class name is paired with a
 * metamodel prefix, plus the set of all metaclasses, a direct-subclass map and opposite relation
 * names.
 */
package com.elredor.generalStore.model;

import vellavex.utilities.Pair;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Store information about the MetaModel
 *
 */
public interface IMetaModelInfo {


    public List<Pair<String, String>> getSubClasses(String superclass, String metamodelPrefix);

    public List<Pair<String, String>> getSuperClasses(String subclass, String metamodelPrefix);

    public Set<String> getAllMetaClasses();

    /**
     * Each class has its own prefix, so the two classes being compared may come from different
     * metamodels.
     */
    public boolean isSubclassOf(String superclass, String superclassMetaModelPrefix, String subclass, String subclassMetaModelPrefix);

    public Map<String, List<String>> getDirectSubClasses();

    public String getOppositeRelationName(String relation);

}
