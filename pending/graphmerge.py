# Resolve conflicts in the graph files: a line restored (no //aside prefix) on either side wins.
import re,sys
def norm(l): return re.sub(r'//aside\([^)]*\) ','',l)
for p in sys.argv[1:]:
    out=[];lines=open(p).read().split('\n');i=0
    while i<len(lines):
        l=lines[i]
        if l.startswith('<<<<<<<'):
            a=[];b=[];i+=1
            while not lines[i].startswith('======='): a.append(lines[i]);i+=1
            i+=1
            while not lines[i].startswith('>>>>>>>'): b.append(lines[i]);i+=1
            i+=1
            res=[];seen={}
            for x in a+b:
                k=norm(x)
                if k in seen:
                    j=seen[k]
                    if '//aside(' in res[j] and '//aside(' not in x: res[j]=x
                else:
                    seen[k]=len(res);res.append(x)
            out+=res
        else:
            out.append(l);i+=1
    open(p,'w').write('\n'.join(out))
