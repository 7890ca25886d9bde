package org.bitbucket.lorrovia.framework.model.jpa.mysingle;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One approver on the path of an approval document.
 */
@Entity
@Table(name = "mysingle_approval_path")
public class ApprovalPath {

    @Id
    private String pathId;

    private String approvalId;

    private String approver;

    private Integer seq;

    public String getPathId() {
        return pathId;
    }

    public void setPathId(String pathId) {
        this.pathId = pathId;
    }

    public String getApprovalId() {
        return approvalId;
    }

    public void setApprovalId(String approvalId) {
        this.approvalId = approvalId;
    }

    public String getApprover() {
        return approver;
    }

    public void setApprover(String approver) {
        this.approver = approver;
    }

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }
}
