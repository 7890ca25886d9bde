package org.bitbucket.lorrovia.framework.model.jpa.mysingle;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * An organization unit.
 */
@Entity
@Table(name = "mysingle_organization")
public class Organization {

    @Id
    private String organCode;

    private String organName;

    private String parentCode;

    public String getOrganCode() {
        return organCode;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }
}
