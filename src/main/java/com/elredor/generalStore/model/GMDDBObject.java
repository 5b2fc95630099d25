/*
 * Adds an int primary key and object id, both -1 until set; when copying, the base copy already
 * overwrites the primary key (with -1 from a plain GMDObject source), and the object id comes only
 * from a source of this type.
 */
package com.elredor.generalStore.model;

@Deprecated
public class GMDDBObject extends GMDObject {

	// database primary key
	private int _primaryKey = -1;
	private int _objectID = -1;
	
	public GMDDBObject() {
		// empty
	}
	
	public int getPrimaryKey() {
		return _primaryKey;
	}
	
	public void setPrimaryKey(int primaryKey) {
		_primaryKey = primaryKey;
	}
	
	public int getObjectID() {
		return _objectID;
	}
	
	public void setObjectID(int objectID) {
		_objectID = objectID;
	}
	
	public void cloneGMDAttributes(GMDObject objToCopy) {
		super.cloneGMDAttributes(objToCopy);
		if(objToCopy instanceof GMDDBObject) {
			GMDDBObject dbObj = (GMDDBObject)objToCopy;
			setObjectID(dbObj.getObjectID());
		}
	}
	
}
