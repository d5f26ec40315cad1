package cn.alrarel.carrier.bean;

import java.util.List;

/**
 * The photos attached to a job order, and the job order's product rows.
 */
public class JobOrderAttachments {
    private List<AttachmentsBean> attachments;
    private List<JobOrderDetailBean> jobOrderDetail;

    public List<AttachmentsBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentsBean> attachments) {
        this.attachments = attachments;
    }

    public List<JobOrderDetailBean> getJobOrderDetail() {
        return jobOrderDetail;
    }

    public void setJobOrderDetail(List<JobOrderDetailBean> jobOrderDetail) {
        this.jobOrderDetail = jobOrderDetail;
    }
}
