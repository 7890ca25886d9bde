package org.bitbucket.lorrovia.framework.model.jpa.mysingle;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The cached copy of an approval document.
 */
@Entity
@Table(name = "mysingle_approval_main_cache")
public class ApprovalMainCache {

    @Id
    private String approvalId;

    private String title;

    private String drafter;

    private String status;

    public String getApprovalId() {
        return approvalId;
    }

    public void setApprovalId(String approvalId) {
        this.approvalId = approvalId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDrafter() {
        return drafter;
    }

    public void setDrafter(String drafter) {
        this.drafter = drafter;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
